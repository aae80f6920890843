package app.util2;

/**
 * One favourite (table f): a = id, b = sourceText, c = targetText, d = fromLang, e = toLang,
 * f = uuid (given by the sync), g = collectTime (-1 until the sync gives it a time), h = deleteFlag
 * (1 once cleared; the sync sends that to the server).
 */
public class TranslateRequest {
    private long id;
    private String sourceText;
    private String targetText;
    private String fromLang = "";
    private String toLang = "";
    private String uuid;
    private long collectTime = -1L;
    private int deleteFlag;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSourceText() {
        return sourceText;
    }

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }

    public String getTargetText() {
        return targetText;
    }

    public void setTargetText(String targetText) {
        this.targetText = targetText;
    }

    public String getFromLang() {
        return fromLang;
    }

    public void setFromLang(String fromLang) {
        this.fromLang = fromLang;
    }

    public String getToLang() {
        return toLang;
    }

    public void setToLang(String toLang) {
        this.toLang = toLang;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }
}

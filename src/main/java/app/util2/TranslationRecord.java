package app.util2;

/**
 * One message of the conversation screen (table c): a = id, b = type (the direction it was said
 * in), c = fromLang, d = toLang, e = text (what was said), f = translation.
 */
public class TranslationRecord {
    private long id;
    private int type;
    private String fromLang = "";
    private String toLang = "";
    private String text;
    private String translation;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }
}

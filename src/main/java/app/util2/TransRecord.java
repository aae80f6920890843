package app.util2;

/**
 * One translation in the history (table h): a = id, b = bsrc (source text), c = btrans
 * (translation), d = tag (source language), e = extra (target language), f = detail, g = note,
 * h = state (the history screen lists state 0), i = time.
 */
public class TransRecord {
    private long id;
    private String bsrc;
    private String btrans;
    private String tag;
    private String extra;
    private String detail;
    private String note;
    private int state;
    private long time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBsrc() {
        return bsrc;
    }

    public void setBsrc(String bsrc) {
        this.bsrc = bsrc;
    }

    public String getBtrans() {
        return btrans;
    }

    public void setBtrans(String btrans) {
        this.btrans = btrans;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}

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

    // The conversation screen's names for the same columns: the side the turn was said on (0 the
    // source side, 1 the target side), what was said and its translation, and their languages.
    public int getRole() {
        return type;
    }

    public String getSourceText() {
        return text;
    }

    public String getTargetText() {
        return translation;
    }

    public String getSourceLanguage() {
        return fromLang;
    }

    public String getTargetLanguage() {
        return toLang;
    }
}

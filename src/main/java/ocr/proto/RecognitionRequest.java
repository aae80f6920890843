/*
 * Hands one of many default message instances to the zbtz superclass, chosen purely by which
 * constructor is called; no argument value is kept.
 */
package ocr.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbtz;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvn;

public final class RecognitionRequest extends zbtz implements zbvn {
    public RecognitionRequest() {
        super(BoxInfo.getDefaultInstance());
    }

    /**
     * Value 1 selects LanguageHint's default and every other value selects ConfigWrapper's, which
     * is why ConfigWrapper passes 0 and LanguageHint passes 1.
     */
    public RecognitionRequest(int i) {
        super(i != 1 ? ConfigWrapper.getDefaultInstance() : LanguageHint.getDefaultInstance());
    }

    /**
     * Only i matters: 7 selects PolygonInfo's default, any other value LineInfo's, and i2 is never
     * read.
     */
    public RecognitionRequest(int i, int i2) {
        super(i != 7 ? LineInfo.getDefaultInstance() : PolygonInfo.getDefaultInstance());
    }

    /**
     * This and the Options overloads ignore their argument; its static type alone picks the
     * default, so a null argument needs a cast such as (Object) null to reach one overload.
     */
    public RecognitionRequest(Object obj) {
        super(ParagraphInfo.getDefaultInstance());
    }

    public RecognitionRequest(OptionsA optionsA) {
        super(ElementInfo.getDefaultInstance());
    }

    public RecognitionRequest(OptionsB optionsB) {
        super(SymbolInfo.getDefaultInstance());
    }

    public RecognitionRequest(OptionsC optionsC) {
        super(ConfidenceInfo.getDefaultInstance());
    }

    public RecognitionRequest(OptionsD optionsD) {
        super(ScaleInfo.getDefaultInstance());
    }

    public RecognitionRequest(OptionsE optionsE) {
        super(RegionInfo.getDefaultInstance());
    }

    public RecognitionRequest(OptionsF optionsF) {
        super(ColorInfo.getDefaultInstance());
    }

    public RecognitionRequest(OptionsG optionsG) {
        super(AngleInfo.getDefaultInstance());
    }

    public RecognitionRequest(OptionsH optionsH) {
        super(OrientationInfo.getDefaultInstance());
    }

    public RecognitionRequest(OptionsI optionsI) {
        super(WordInfo.getDefaultInstance());
    }
}

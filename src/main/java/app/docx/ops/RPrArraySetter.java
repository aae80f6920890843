/*
 * Wraps a CTRPrImpl and an opcode so that one of its property lists can be updated by index
 * through BiConsumer. accept turns the first argument into an int index, casts the second to the
 * type the chosen setter needs, and replaces the element at that index. Of the 30 branches, 17
 * take CTOnOff and 13 take other types. Two of those 13, SzCs and Kern, share CTHpsMeasure.
 */
package app.docx.ops;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTEm;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFitText;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFonts;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHighlight;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHpsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTLanguage;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTOnOff;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTShd;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSignedHpsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSignedTwipsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTString;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTUnderline;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTVerticalAlignRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

// Sets the element at the given index in the run property list selected by opcode.
public final class RPrArraySetter implements BiConsumer {

    /**
     * Fixed for the life of the instance. The same number means a different property in
     * ParaRPrArraySetter; for example, opcode 10 sets B here but Rtl there.
     */
    public final int opcode;
    /**
     * The run property object updated in place; the caller keeps the same reference and sees every
     * change.
     */
    public final CTRPrImpl target;

    public RPrArraySetter(CTRPrImpl target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    /**
     * Example: opcode 4 with the pair (2, m) replaces the third SzCs element with m. The same pair
     * with opcode 12 targets the Kern list instead, because both take CTHpsMeasure and the cast
     * cannot catch a mixed-up opcode. A null index fails on unboxing with NullPointerException.
     */
    @Override
    public final void accept(Object i, Object o) {
        switch (opcode) {
            case 0: target.setOMathArray((Integer)i, (CTOnOff)o);
                break;
            case 1: target.setIArray((Integer)i, (CTOnOff)o);
                break;
            case 2: target.setSpacingArray((Integer)i, (CTSignedTwipsMeasure)o);
                break;
            case 3: target.setOutlineArray((Integer)i, (CTOnOff)o);
                break;
            case 4: target.setSzCsArray((Integer)i, (CTHpsMeasure)o);
                break;
            case 5: target.setHighlightArray((Integer)i, (CTHighlight)o);
                break;
            case 6: target.setCsArray((Integer)i, (CTOnOff)o);
                break;
            case 7: target.setVanishArray((Integer)i, (CTOnOff)o);
                break;
            case 8: target.setLangArray((Integer)i, (CTLanguage)o);
                break;
            case 9: target.setICsArray((Integer)i, (CTOnOff)o);
                break;
            case 10: target.setBArray((Integer)i, (CTOnOff)o);
                break;
            case 11: target.setBCsArray((Integer)i, (CTOnOff)o);
                break;
            case 12: target.setKernArray((Integer)i, (CTHpsMeasure)o);
                break;
            case 13: target.setStrikeArray((Integer)i, (CTOnOff)o);
                break;
            case 14: target.setDstrikeArray((Integer)i, (CTOnOff)o);
                break;
            case 15: target.setCapsArray((Integer)i, (CTOnOff)o);
                break;
            case 16: target.setFitTextArray((Integer)i, (CTFitText)o);
                break;
            case 17: target.setVertAlignArray((Integer)i, (CTVerticalAlignRun)o);
                break;
            case 18: target.setShadowArray((Integer)i, (CTOnOff)o);
                break;
            case 19: target.setSnapToGridArray((Integer)i, (CTOnOff)o);
                break;
            case 20: target.setSpecVanishArray((Integer)i, (CTOnOff)o);
                break;
            case 21: target.setPositionArray((Integer)i, (CTSignedHpsMeasure)o);
                break;
            case 22: target.setEmbossArray((Integer)i, (CTOnOff)o);
                break;
            case 23: target.setRStyleArray((Integer)i, (CTString)o);
                break;
            case 24: target.setShdArray((Integer)i, (CTShd)o);
                break;
            case 25: target.setNoProofArray((Integer)i, (CTOnOff)o);
                break;
            case 26: target.setEmArray((Integer)i, (CTEm)o);
                break;
            case 27: target.setUArray((Integer)i, (CTUnderline)o);
                break;
            case 28: target.setRFontsArray((Integer)i, (CTFonts)o);
                break;
            // Every opcode outside 0 to 28, such as 29 or -1, lands here and needs a CTOnOff
            // value.
            default: target.setImprintArray((Integer)i, (CTOnOff)o);
                break;
        }
    }
}

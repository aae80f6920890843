/*
 * Wraps a CTParaRPrImpl and an opcode so that one of its property lists can be updated by index
 * through BiConsumer. accept casts the first argument to an Integer index and the second to
 * whatever type the chosen setter takes, then replaces the element at that index rather than
 * appending one. Opcodes 0 to 28 pick one property each, and any other value sets the B list.
 * Sixteen of the 30 branches take CTOnOff, and the other fourteen each take a different type, so
 * the value's type must match the opcode.
 */
package app.docx.ops;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBorder;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTColor;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTEm;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFitText;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFonts;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHighlight;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHpsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTOnOff;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTShd;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSignedHpsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSignedTwipsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTString;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTextScale;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTUnderline;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTVerticalAlignRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;

// Sets the element at the given index in the run property list selected by opcode.
public final class ParaRPrArraySetter implements BiConsumer {

    /**
     * Chosen once for the life of the instance. The numbering differs from RPrArraySetter's, where
     * opcode 0 sets OMath rather than Imprint, so an opcode cannot be carried over between the two
     * classes.
     */
    public final int opcode;
    /**
     * The object whose lists are replaced in place; the constructor stores the caller's reference
     * as given.
     */
    public final CTParaRPrImpl target;

    public ParaRPrArraySetter(CTParaRPrImpl target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    /**
     * Both casts run before the setter, so a mismatched pair fails with ClassCastException and
     * nothing is set; for example, opcode 21 with a CTOnOff value fails at the CTColor cast. A
     * null index throws NullPointerException on unboxing, while a null value passes its cast and
     * reaches the setter unchanged.
     */
    @Override
    public final void accept(Object i, Object o) {
        switch (opcode) {
            case 0: target.setImprintArray((Integer)i, (CTOnOff)o);
                break;
            case 1: target.setOMathArray((Integer)i, (CTOnOff)o);
                break;
            case 2: target.setOutlineArray((Integer)i, (CTOnOff)o);
                break;
            case 3: target.setDstrikeArray((Integer)i, (CTOnOff)o);
                break;
            case 4: target.setCsArray((Integer)i, (CTOnOff)o);
                break;
            case 5: target.setEmbossArray((Integer)i, (CTOnOff)o);
                break;
            case 6: target.setSpecVanishArray((Integer)i, (CTOnOff)o);
                break;
            case 7: target.setICsArray((Integer)i, (CTOnOff)o);
                break;
            // This is the first branch whose value is not a CTOnOff, and from here on the required
            // type varies from case to case.
            case 8: target.setVertAlignArray((Integer)i, (CTVerticalAlignRun)o);
                break;
            case 9: target.setFitTextArray((Integer)i, (CTFitText)o);
                break;
            case 10: target.setRtlArray((Integer)i, (CTOnOff)o);
                break;
            case 11: target.setRFontsArray((Integer)i, (CTFonts)o);
                break;
            case 12: target.setStrikeArray((Integer)i, (CTOnOff)o);
                break;
            case 13: target.setHighlightArray((Integer)i, (CTHighlight)o);
                break;
            case 14: target.setCapsArray((Integer)i, (CTOnOff)o);
                break;
            case 15: target.setPositionArray((Integer)i, (CTSignedHpsMeasure)o);
                break;
            case 16: target.setEmArray((Integer)i, (CTEm)o);
                break;
            case 17: target.setShdArray((Integer)i, (CTShd)o);
                break;
            case 18: target.setIArray((Integer)i, (CTOnOff)o);
                break;
            case 19: target.setShadowArray((Integer)i, (CTOnOff)o);
                break;
            case 20: target.setSpacingArray((Integer)i, (CTSignedTwipsMeasure)o);
                break;
            case 21: target.setColorArray((Integer)i, (CTColor)o);
                break;
            case 22: target.setBdrArray((Integer)i, (CTBorder)o);
                break;
            case 23: target.setSnapToGridArray((Integer)i, (CTOnOff)o);
                break;
            case 24: target.setUArray((Integer)i, (CTUnderline)o);
                break;
            case 25: target.setNoProofArray((Integer)i, (CTOnOff)o);
                break;
            case 26: target.setRStyleArray((Integer)i, (CTString)o);
                break;
            case 27: target.setWArray((Integer)i, (CTTextScale)o);
                break;
            case 28: target.setSzArray((Integer)i, (CTHpsMeasure)o);
                break;
            // Reached by opcode 29 and by any other value outside 0 to 28; the value must then be
            // a CTOnOff.
            default: target.setBArray((Integer)i, (CTOnOff)o);
                break;
        }
    }
}

/*
 * Wraps a body element and an opcode so that a child of one fixed kind can be removed by index
 * through the Consumer interface. Each accept call casts its argument to an Integer index, and a
 * switch on the stored opcode picks one of 30 remove methods. Opcodes 0 through 28 name one list
 * each, and every other value, negatives included, lands on the BookmarkEnd list.
 */
package app.docx.ops;

import java.util.function.Consumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;

// Removes the element at the given index from the body child list selected by opcode.
public final class BodyIndexRemover implements Consumer {

    /**
     * Never changes after construction, so a given instance removes from the same list on every
     * call.
     */
    public final int opcode;
    public final CTBodyImpl target;

    public BodyIndexRemover(CTBodyImpl target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    /**
     * The raw Consumer hands over an Object, which is cast to Integer and unboxed to an int: null
     * throws NullPointerException and a non-Integer throws ClassCastException before the body is
     * touched. The index counts only children of the chosen kind, so with opcode 7, index 1
     * removes the second P element even when Tbl elements lie between them.
     */
    @Override
    public final void accept(Object i) {
        switch (opcode) {
            case 0: target.removeCustomXmlInsRangeEnd((Integer)i);
                break;
            case 1: target.removeCommentRangeEnd((Integer)i);
                break;
            case 2: target.removeCustomXmlMoveFromRangeEnd((Integer)i);
                break;
            case 3: target.removeTbl((Integer)i);
                break;
            case 4: target.removePermEnd((Integer)i);
                break;
            case 5: target.removeMoveFromRangeStart((Integer)i);
                break;
            case 6: target.removeMoveToRangeEnd((Integer)i);
                break;
            case 7: target.removeP((Integer)i);
                break;
            case 8: target.removeCustomXmlDelRangeStart((Integer)i);
                break;
            case 9: target.removeOMath((Integer)i);
                break;
            case 10: target.removeAltChunk((Integer)i);
                break;
            case 11: target.removeDel((Integer)i);
                break;
            case 12: target.removeMoveFrom((Integer)i);
                break;
            case 13: target.removeCustomXmlMoveToRangeEnd((Integer)i);
                break;
            case 14: target.removeCustomXmlMoveToRangeStart((Integer)i);
                break;
            case 15: target.removeProofErr((Integer)i);
                break;
            case 16: target.removeCommentRangeStart((Integer)i);
                break;
            case 17: target.removeCustomXml((Integer)i);
                break;
            case 18: target.removeCustomXmlInsRangeStart((Integer)i);
                break;
            case 19: target.removeIns((Integer)i);
                break;
            case 20: target.removeBookmarkStart((Integer)i);
                break;
            case 21: target.removeCustomXmlMoveFromRangeStart((Integer)i);
                break;
            case 22: target.removeOMathPara((Integer)i);
                break;
            case 23: target.removeMoveTo((Integer)i);
                break;
            case 24: target.removePermStart((Integer)i);
                break;
            case 25: target.removeMoveFromRangeEnd((Integer)i);
                break;
            case 26: target.removeSdt((Integer)i);
                break;
            case 27: target.removeCustomXmlDelRangeEnd((Integer)i);
                break;
            case 28: target.removeMoveToRangeStart((Integer)i);
                break;
            // Opcodes 29, 100 and -1 all reach this branch and remove a BookmarkEnd element.
            default: target.removeBookmarkEnd((Integer)i);
                break;
        }
    }
}

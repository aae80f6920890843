/*
 * Wraps a hyperlink element and an opcode so that one kind of its children can be removed by index
 * through Consumer. The opcode, set once in the constructor, drives a switch in accept that calls
 * one of 30 remove methods. The numbering belongs to this class alone: opcode 0 here removes
 * CustomXmlMoveFromRangeEnd elements, while opcode 0 in BodyIndexRemover removes
 * CustomXmlInsRangeEnd elements.
 */
package app.docx.ops;

import java.util.function.Consumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;

// Removes the element at the given index from the hyperlink child list selected by opcode.
public final class HyperlinkIndexRemover implements Consumer {

    /**
     * Final, so each instance is bound to one list; removing from another list needs a new
     * instance.
     */
    public final int opcode;
    public final CTHyperlinkImpl target;

    public HyperlinkIndexRemover(CTHyperlinkImpl target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    /**
     * The argument is cast to Integer and unboxed to an int, so null fails with
     * NullPointerException. Each removal shifts later elements of the same kind down by one. To
     * drop the first two R elements with opcode 3, call accept(0) twice, not accept(0) and then
     * accept(1).
     */
    @Override
    public final void accept(Object i) {
        switch (opcode) {
            case 0: target.removeCustomXmlMoveFromRangeEnd((Integer)i);
                break;
            case 1: target.removeHyperlink((Integer)i);
                break;
            case 2: target.removeDel((Integer)i);
                break;
            case 3: target.removeR((Integer)i);
                break;
            case 4: target.removePermStart((Integer)i);
                break;
            case 5: target.removeBookmarkStart((Integer)i);
                break;
            case 6: target.removeSubDoc((Integer)i);
                break;
            case 7: target.removeSdt((Integer)i);
                break;
            case 8: target.removeCustomXmlDelRangeEnd((Integer)i);
                break;
            case 9: target.removeBookmarkEnd((Integer)i);
                break;
            case 10: target.removeDir((Integer)i);
                break;
            case 11: target.removeCustomXmlMoveFromRangeStart((Integer)i);
                break;
            case 12: target.removePermEnd((Integer)i);
                break;
            case 13: target.removeMoveFromRangeEnd((Integer)i);
                break;
            case 14: target.removeOMathPara((Integer)i);
                break;
            case 15: target.removeCustomXmlMoveToRangeEnd((Integer)i);
                break;
            case 16: target.removeMoveTo((Integer)i);
                break;
            case 17: target.removeMoveFromRangeStart((Integer)i);
                break;
            case 18: target.removeCustomXmlInsRangeEnd((Integer)i);
                break;
            case 19: target.removeMoveToRangeStart((Integer)i);
                break;
            case 20: target.removeSmartTag((Integer)i);
                break;
            case 21: target.removeCommentRangeStart((Integer)i);
                break;
            case 22: target.removeOMath((Integer)i);
                break;
            case 23: target.removeMoveToRangeEnd((Integer)i);
                break;
            case 24: target.removeCustomXmlInsRangeStart((Integer)i);
                break;
            case 25: target.removeCustomXmlMoveToRangeStart((Integer)i);
                break;
            case 26: target.removeProofErr((Integer)i);
                break;
            case 27: target.removeBdo((Integer)i);
                break;
            case 28: target.removeCustomXmlDelRangeStart((Integer)i);
                break;
            // Opcodes outside 0 to 28 reach this branch and remove a CustomXml child.
            default: target.removeCustomXml((Integer)i);
                break;
        }
    }
}

/*
 * Wraps a CTRubyContentImpl and an opcode so that a child of one kind can be removed by index
 * through Consumer. The opcode picks one of 26 remove methods in the switch in accept: 0 to 24
 * each name a list, and anything else removes a PermEnd element. This class covers fewer lists
 * than the body and hyperlink removers, and its numbering does not match theirs.
 */
package app.docx.ops;

import java.util.function.Consumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRubyContentImpl;

// Removes the element at the given index from the ruby content child list selected by opcode.
public final class RubyContentIndexRemover implements Consumer {

    /**
     * Set once, so repeated calls always remove from the same child list.
     */
    public final int opcode;
    public final CTRubyContentImpl target;

    public RubyContentIndexRemover(CTRubyContentImpl target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    /**
     * The argument must be a non-null Integer. It is cast and unboxed to int, so null throws
     * NullPointerException and other types throw ClassCastException. The index counts only the
     * chosen kind, so with opcode 22, index 0 removes the first R element even if BookmarkStart
     * elements come before it.
     */
    @Override
    public final void accept(Object i) {
        switch (opcode) {
            case 0: target.removeOMath((Integer)i);
                break;
            case 1: target.removeBookmarkStart((Integer)i);
                break;
            case 2: target.removeMoveToRangeStart((Integer)i);
                break;
            case 3: target.removeMoveFromRangeEnd((Integer)i);
                break;
            case 4: target.removeCustomXmlMoveToRangeEnd((Integer)i);
                break;
            case 5: target.removeCustomXmlMoveFromRangeEnd((Integer)i);
                break;
            case 6: target.removeCustomXmlMoveFromRangeStart((Integer)i);
                break;
            case 7: target.removeCommentRangeEnd((Integer)i);
                break;
            case 8: target.removeCustomXmlInsRangeStart((Integer)i);
                break;
            case 9: target.removeCustomXmlMoveToRangeStart((Integer)i);
                break;
            case 10: target.removeMoveToRangeEnd((Integer)i);
                break;
            case 11: target.removePermStart((Integer)i);
                break;
            case 12: target.removeProofErr((Integer)i);
                break;
            case 13: target.removeCustomXmlDelRangeStart((Integer)i);
                break;
            case 14: target.removeMoveFromRangeStart((Integer)i);
                break;
            case 15: target.removeMoveTo((Integer)i);
                break;
            case 16: target.removeDel((Integer)i);
                break;
            case 17: target.removeIns((Integer)i);
                break;
            case 18: target.removeOMathPara((Integer)i);
                break;
            case 19: target.removeCustomXmlDelRangeEnd((Integer)i);
                break;
            case 20: target.removeBookmarkEnd((Integer)i);
                break;
            case 21: target.removeMoveFrom((Integer)i);
                break;
            case 22: target.removeR((Integer)i);
                break;
            case 23: target.removeCommentRangeStart((Integer)i);
                break;
            case 24: target.removeCustomXmlInsRangeEnd((Integer)i);
                break;
            // Opcodes 25 and above, and all negatives, remove PermEnd elements here.
            default: target.removePermEnd((Integer)i);
                break;
        }
    }
}

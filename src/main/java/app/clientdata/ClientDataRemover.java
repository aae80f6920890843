/*
 * Adapts one CTClientDataImpl to Consumer: accept unboxes its argument to an int and removes the
 * entry at that index from the array the selector names. The numbering matches ClientDataSizer
 * case for case. A sizer and a remover built with the same selector on the same target therefore
 * address the same array, and the sizer's count bounds the indices worth passing here.
 */
package app.clientdata;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Consumer;

/**
 * Removes the entry at the given index from one of the client data arrays, chosen by selector.
 */
@SuppressWarnings("rawtypes,unused")
public final class ClientDataRemover implements Consumer {
    /**
     * Set once. Cases 21 and 26 both remove from FmlaPict, and every value outside 0–28 removes
     * from NoThreeD.
     */
    public final int selector;

    /**
     * Every removal is applied to this object.
     */
    public final CTClientDataImpl target;

    public ClientDataRemover(final CTClientDataImpl target, final int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void accept(final Object i) {
        final CTClientDataImpl target = this.target;
        switch(this.selector){
            case 0:
                // The (int) cast unboxes an Integer. A different boxed type throws
                // ClassCastException and null throws NullPointerException, so nothing is removed
                // in either case. For example, selector 0 with accept(3) removes entry 3 of the
                // Inc array.
                target.removeInc((int) i);
                break;
            case 1:
                target.removeTextVAlign((int) i);
                break;
            case 2:
                target.removeAccel((int) i);
                break;
            case 3:
                target.removeAutoScale((int) i);
                break;
            case 4:
                target.removeFmlaLink((int) i);
                break;
            case 5:
                target.removeSecretEdit((int) i);
                break;
            case 6:
                target.removeCancel((int) i);
                break;
            case 7:
                target.removeAnchor((int) i);
                break;
            case 8:
                target.removePrintObject((int) i);
                break;
            case 9:
                target.removeRecalcAlways((int) i);
                break;
            case 10:
                target.removeTextHAlign((int) i);
                break;
            case 11:
                target.removeJustLastX((int) i);
                break;
            case 12:
                target.removeListItem((int) i);
                break;
            case 13:
                target.removeDisabled((int) i);
                break;
            case 14:
                target.removeMoveWithCells((int) i);
                break;
            case 15:
                target.removeAutoPict((int) i);
                break;
            case 16:
                target.removeHelp((int) i);
                break;
            case 17:
                target.removeDropStyle((int) i);
                break;
            case 18:
                target.removeSizeWithCells((int) i);
                break;
            case 19:
                target.removeFmlaRange((int) i);
                break;
            case 20:
                target.removeMultiSel((int) i);
                break;
            case 21:
            // Selector 26 shares this branch with 21 instead of naming its own array, the same
            // grouping ClientDataSizer uses, which keeps the two classes aligned.
            case 26:
                target.removeFmlaPict((int) i);
                break;
            case 22:
                target.removeChecked((int) i);
                break;
            case 23:
                target.removeScriptLanguage((int) i);
                break;
            case 24:
                target.removeDefaultSize((int) i);
                break;
            case 25:
                target.removeWidthMin((int) i);
                break;
            case 27:
                target.removeVal((int) i);
                break;
            case 28:
                target.removeSel((int) i);
                break;
            default:
                // Reached by every selector outside 0–28, including negatives.
                target.removeNoThreeD((int) i);
                break;
        }
    }
}

/*
 * Adapts one CTClientDataImpl to java.util.function.Function: apply unboxes its argument to an int
 * index and passes it to one method of the wrapped object, picked by a selector fixed at
 * construction. Most selectors come in pairs on the same array, an xget...Array read followed by
 * the matching insertNew... call: 0–1 JustLastX, 2–3 ListItem, 24–25 FmlaPict, 26–27 Val, and 28
 * with the default for Sel. Selectors 14, 15, 18, 19, 20 and 23 are lone plain get...Array reads.
 * The numbering is local to this class, so the same number reaches other arrays in
 * ClientDataRemover or ClientDataSetter2.
 */
package app.clientdata;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Function;

/**
 * Reads or inserts a new entry at the given index in one of the client data arrays, chosen by selector.
 */
@SuppressWarnings("unused")
public final class ClientDataAccessor implements Function {
    /**
     * Set once in the constructor and never changed. Values 0–28 pick a named case, and any other
     * value, including negatives, falls to the default insertNewSel branch.
     */
    public final int selector;

    /**
     * Every call reads from or inserts into this one object, so other adapters built on the same
     * instance act on the same arrays.
     */
    public final CTClientDataImpl target;

    public ClientDataAccessor(final CTClientDataImpl target, final int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Object apply(final Object t) {
        final Object result;
        final CTClientDataImpl target = this.target;
        switch(this.selector){
            case 0:
                // Each branch casts t with (int), which unboxes an Integer. Any other boxed type
                // throws ClassCastException, and null throws NullPointerException, before the
                // target is touched. For example, selector 0 with apply(2) reads entry 2 of the
                // JustLastX array.
                result = target.xgetJustLastXArray((int) t);
                break;
            case 1:
                result = target.insertNewJustLastX((int) t);
                break;
            case 2:
                result = target.xgetListItemArray((int) t);
                break;
            case 3:
                result = target.insertNewListItem((int) t);
                break;
            case 4:
                result = target.xgetDisabledArray((int) t);
                break;
            case 5:
                result = target.insertNewDisabled((int) t);
                break;
            case 6:
                result = target.xgetMoveWithCellsArray((int) t);
                break;
            case 7:
                result = target.insertNewMoveWithCells((int) t);
                break;
            case 8:
                result = target.xgetAutoPictArray((int) t);
                break;
            case 9:
                result = target.insertNewAutoPict((int) t);
                break;
            case 10:
                result = target.xgetHelpArray((int) t);
                break;
            case 11:
                result = target.insertNewHelp((int) t);
                break;
            case 12:
                result = target.xgetDropStyleArray((int) t);
                break;
            case 13:
                result = target.insertNewDropStyle((int) t);
                break;
            case 14:
                // Selectors 14, 15, 18, 19, 20 and 23 use the get form rather than xget, so they
                // return the plain Java value instead of the XML-typed object.
                result = target.getSizeWithCellsArray((int) t);
                break;
            case 15:
                result = target.getFmlaRangeArray((int) t);
                break;
            case 16:
                result = target.xgetMultiSelArray((int) t);
                break;
            case 17:
                result = target.insertNewMultiSel((int) t);
                break;
            case 18:
                result = target.getFmlaPictArray((int) t);
                break;
            case 19:
                result = target.getCheckedArray((int) t);
                break;
            case 20:
                result = target.getScriptLanguageArray((int) t);
                break;
            case 21:
                result = target.xgetDefaultSizeArray((int) t);
                break;
            case 22:
                result = target.insertNewDefaultSize((int) t);
                break;
            case 23:
                result = target.getWidthMinArray((int) t);
                break;
            case 24:
                result = target.xgetFmlaPictArray((int) t);
                break;
            case 25:
                result = target.insertNewFmlaPict((int) t);
                break;
            case 26:
                result = target.xgetValArray((int) t);
                break;
            case 27:
                result = target.insertNewVal((int) t);
                break;
            case 28:
                result = target.xgetSelArray((int) t);
                break;
            default:
                // Reached by selector 29 and by every value outside 0–28, so an out-of-range
                // selector still inserts into the Sel array instead of throwing.
                result = target.insertNewSel((int) t);
                break;
        }

        return result;
    }
}

/*
 * Adapts one CTClientDataImpl to Supplier: get returns how many entries the array chosen by the
 * selector holds, as a boxed Integer. The numbering matches ClientDataRemover case for case. If
 * get returns n, indices 0 to n-1 are the ones to pass to a remover with the same selector and
 * target. The class keeps no count of its own and asks the target again on each call.
 */
package app.clientdata;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Supplier;

/**
 * Returns the size of one of the client data arrays, chosen by selector.
 */
@SuppressWarnings("unused")
public final class ClientDataSizer implements Supplier {
    /**
     * Set once. Cases 21 and 26 both read FmlaPict, 27 reads Val, 28 reads Sel, and every value
     * outside 0–28 reads NoThreeD.
     */
    public final int selector;

    /**
     * Queried on every get call.
     */
    public final CTClientDataImpl target;

    public ClientDataSizer(final CTClientDataImpl target, final int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public Object get() {
        // Held as a primitive int so each branch yields a plain count. It is boxed to Integer only
        // at the return.
        final int result;
        final CTClientDataImpl target = this.target;
        switch(this.selector){
            case 0:
                result = target.sizeOfIncArray();
                break;
            case 1:
                result = target.sizeOfTextVAlignArray();
                break;
            case 2:
                result = target.sizeOfAccelArray();
                break;
            case 3:
                result = target.sizeOfAutoScaleArray();
                break;
            case 4:
                result = target.sizeOfFmlaLinkArray();
                break;
            case 5:
                result = target.sizeOfSecretEditArray();
                break;
            case 6:
                result = target.sizeOfCancelArray();
                break;
            case 7:
                result = target.sizeOfAnchorArray();
                break;
            case 8:
                result = target.sizeOfPrintObjectArray();
                break;
            case 9:
                result = target.sizeOfRecalcAlwaysArray();
                break;
            case 10:
                result = target.sizeOfTextHAlignArray();
                break;
            case 11:
                result = target.sizeOfJustLastXArray();
                break;
            case 12:
                result = target.sizeOfListItemArray();
                break;
            case 13:
                result = target.sizeOfDisabledArray();
                break;
            case 14:
                result = target.sizeOfMoveWithCellsArray();
                break;
            case 15:
                result = target.sizeOfAutoPictArray();
                break;
            case 16:
                result = target.sizeOfHelpArray();
                break;
            case 17:
                result = target.sizeOfDropStyleArray();
                break;
            case 18:
                result = target.sizeOfSizeWithCellsArray();
                break;
            case 19:
                result = target.sizeOfFmlaRangeArray();
                break;
            case 20:
                result = target.sizeOfMultiSelArray();
                break;
            case 21:
            // Shares this branch with 21 exactly as ClientDataRemover does, which keeps the
            // numbering of the two classes aligned.
            case 26:
                result = target.sizeOfFmlaPictArray();
                break;
            case 22:
                result = target.sizeOfCheckedArray();
                break;
            case 23:
                result = target.sizeOfScriptLanguageArray();
                break;
            case 24:
                result = target.sizeOfDefaultSizeArray();
                break;
            case 25:
                result = target.sizeOfWidthMinArray();
                break;
            case 27:
                result = target.sizeOfValArray();
                break;
            case 28:
                result = target.sizeOfSelArray();
                break;
            default:
                // Reached by negative selectors and any selector above 28.
                result = target.sizeOfNoThreeDArray();
                break;
        }

        // Autoboxing turns the int into an Integer. A count of 0 means the array is empty and no
        // index is valid for removal.
        return result;
    }

}

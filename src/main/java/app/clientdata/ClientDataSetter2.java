/*
 * Adapts one CTClientDataImpl to BiConsumer: accept unboxes the first argument to an int index,
 * casts the second to the type the chosen method takes, and writes it into the array the selector
 * names. The xset cases take XML-typed values (STTrueFalseBlank, XmlString, XmlInteger). The set
 * and insert cases take plain values (STTrueFalseBlank.Enum, String, BigInteger). Selector numbers
 * here do not line up with those of ClientDataAccessor, ClientDataRemover or ClientDataSizer, so
 * each class needs its own number.
 */
package app.clientdata;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.math.BigInteger;
import java.util.function.BiConsumer;

import org.apache.xmlbeans.XmlInteger;
import org.apache.xmlbeans.XmlString;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

/**
 * Sets or inserts a value at the given index in one of the client data arrays, chosen by selector.
 */
@SuppressWarnings("unused")
public final class ClientDataSetter2 implements BiConsumer {
    /**
     * Fixed at construction. Values 0–28 pick a case, and any other value reaches setUIObjArray.
     */
    public final int selector;

    /**
     * Every write goes to this object.
     */
    public final CTClientDataImpl target;

    public ClientDataSetter2(final CTClientDataImpl target, final int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void accept(final Object i, final Object v) {
        final CTClientDataImpl target = this.target;
        switch(this.selector){
            case 0:
                // Both casts run before the call. A non-Integer index or a value of the wrong type
                // throws ClassCastException, so with selector 0, passing a String instead of an
                // STTrueFalseBlank fails before anything is written. A null value passes the cast
                // and reaches the target as null.
                target.xsetPrintObjectArray((int) i, (STTrueFalseBlank) v);
                break;
            case 1:
                target.xsetRecalcAlwaysArray((int) i, (STTrueFalseBlank) v);
                break;
            case 2:
                target.xsetTextHAlignArray((int) i, (XmlString) v);
                break;
            case 3:
                target.xsetJustLastXArray((int) i, (STTrueFalseBlank) v);
                break;
            case 4:
                target.xsetListItemArray((int) i, (XmlString) v);
                break;
            case 5:
                target.xsetDisabledArray((int) i, (STTrueFalseBlank) v);
                break;
            case 6:
                target.xsetMoveWithCellsArray((int) i, (STTrueFalseBlank) v);
                break;
            case 7:
                target.xsetAutoPictArray((int) i, (STTrueFalseBlank) v);
                break;
            case 8:
                target.xsetHelpArray((int) i, (STTrueFalseBlank) v);
                break;
            case 9:
                target.xsetDropStyleArray((int) i, (XmlString) v);
                break;
            case 10:
                // Cases 10–23 mostly pair a set and an insert call on one array: SizeWithCells,
                // FmlaRange, FmlaPict, Checked, ScriptLanguage and WidthMin. Both calls of a pair
                // take the plain value type rather than an XML object. Cases 14 and 21 are single
                // xset writes.
                target.setSizeWithCellsArray((int) i, (STTrueFalseBlank.Enum) v);
                break;
            case 11:
                target.insertSizeWithCells((int) i, (STTrueFalseBlank.Enum) v);
                break;
            case 12:
                target.setFmlaRangeArray((int) i, (String) v);
                break;
            case 13:
                target.insertFmlaRange((int) i, (String) v);
                break;
            case 14:
                target.xsetMultiSelArray((int) i, (XmlString) v);
                break;
            case 15:
                target.setFmlaPictArray((int) i, (String) v);
                break;
            case 16:
                target.insertFmlaPict((int) i, (String) v);
                break;
            case 17:
                target.setCheckedArray((int) i, (BigInteger) v);
                break;
            case 18:
                target.insertChecked((int) i, (BigInteger) v);
                break;
            case 19:
                target.setScriptLanguageArray((int) i, (BigInteger) v);
                break;
            case 20:
                target.insertScriptLanguage((int) i, (BigInteger) v);
                break;
            case 21:
                target.xsetDefaultSizeArray((int) i, (STTrueFalseBlank) v);
                break;
            case 22:
                target.setWidthMinArray((int) i, (BigInteger) v);
                break;
            case 23:
                target.insertWidthMin((int) i, (BigInteger) v);
                break;
            case 24:
                // Selector 24 writes FmlaPict from an XmlString, whereas selectors 15 and 16 write
                // the same array from a String.
                target.xsetFmlaPictArray((int) i, (XmlString) v);
                break;
            case 25:
                target.xsetValArray((int) i, (XmlInteger) v);
                break;
            case 26:
                target.xsetSelArray((int) i, (XmlInteger) v);
                break;
            case 27:
                target.xsetNoThreeDArray((int) i, (STTrueFalseBlank) v);
                break;
            case 28:
                target.xsetLockedArray((int) i, (STTrueFalseBlank) v);
                break;
            default:
                // Every selector outside 0–28 lands here, and the value must be an
                // STTrueFalseBlank.Enum.
                target.setUIObjArray((int) i, (STTrueFalseBlank.Enum) v);
                break;
        }
    }
}

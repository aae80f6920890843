/*
 * Writes one indexed value into a CTClientDataImpl; the index chosen at construction selects both
 * the property and the write form. accept takes a boxed Integer position and a value, casts the
 * value to the type that property's method expects, and calls that method. Pairs such as 10 and
 * 11, or 16 and 17, differ only in replacing the element at the position versus inserting a new
 * one there.
 */
package app.clientdata;

import com.microsoft.schemas.office.excel.STCF;
import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.math.BigInteger;
import java.util.function.BiConsumer;

import org.apache.xmlbeans.XmlInteger;
import org.apache.xmlbeans.XmlString;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class ClientDataSetter implements BiConsumer {
    /**
     * Selector from 0 to 28; any other value takes the default branch, which calls
     * setDefaultArray.
     */
    public final int index;
    /**
     * The bean that every accept call on this instance writes to.
     */
    public final CTClientDataImpl target;

    public ClientDataSetter(CTClientDataImpl target, int index) {
        this.index = index;
        this.target = target;
    }

    /**
     * obj must be a non-null Integer, or unboxing throws. obj2 must match the case's cast, or a
     * ClassCastException is thrown before the bean method runs. For example, index 16 with (2,
     * BigInteger.TEN) calls setRowArray(2, BigInteger.TEN).
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        int index = this.index;
        CTClientDataImpl target = this.target;
        switch (index) {
            // Index 0 inserts rather than replaces, through the method named insertNoThreeD2.
            case 0:
                target.insertNoThreeD2(((Integer) obj).intValue(), (STTrueFalseBlank.Enum) obj2);
                return;
            // The xset forms take schema-typed values such as STTrueFalseBlank or XmlInteger. The
            // set and insert forms take plain Java values such as enum constants, BigInteger or
            // String.
            case 1:
                target.xsetAutoFillArray(((Integer) obj).intValue(), (STTrueFalseBlank) obj2);
                return;
            case 2:
                target.xsetWidthMinArray(((Integer) obj).intValue(), (XmlInteger) obj2);
                return;
            case 3:
                // Index 3 is the only one taking an STCF value; indices 23 and 24 write the same
                // property from a String.
                target.xsetCFArray(((Integer) obj).intValue(), (STCF) obj2);
                return;
            case 4:
                target.setValidIdsArray(((Integer) obj).intValue(), (STTrueFalseBlank.Enum) obj2);
                return;
            case 5:
                target.insertValidIds(((Integer) obj).intValue(), (STTrueFalseBlank.Enum) obj2);
                return;
            case 6:
                target.xsetAccelArray(((Integer) obj).intValue(), (XmlInteger) obj2);
                return;
            case 7:
                target.xsetValidIdsArray(((Integer) obj).intValue(), (STTrueFalseBlank) obj2);
                return;
            case 8:
                target.xsetVScrollArray(((Integer) obj).intValue(), (STTrueFalseBlank) obj2);
                return;
            case 9:
                target.xsetVisibleArray(((Integer) obj).intValue(), (STTrueFalseBlank) obj2);
                return;
            case 10:
                target.setPrintObjectArray(((Integer) obj).intValue(), (STTrueFalseBlank.Enum) obj2);
                return;
            case 11:
                target.insertPrintObject(((Integer) obj).intValue(), (STTrueFalseBlank.Enum) obj2);
                return;
            case 12:
                target.setAutoFillArray(((Integer) obj).intValue(), (STTrueFalseBlank.Enum) obj2);
                return;
            case 13:
                target.insertAutoFill(((Integer) obj).intValue(), (STTrueFalseBlank.Enum) obj2);
                return;
            case 14:
                target.setHorizArray(((Integer) obj).intValue(), (STTrueFalseBlank.Enum) obj2);
                return;
            case 15:
                target.insertHoriz(((Integer) obj).intValue(), (STTrueFalseBlank.Enum) obj2);
                return;
            case 16:
                target.setRowArray(((Integer) obj).intValue(), (BigInteger) obj2);
                return;
            case 17:
                target.insertRow(((Integer) obj).intValue(), (BigInteger) obj2);
                return;
            case 18:
                target.xsetRowHiddenArray(((Integer) obj).intValue(), (STTrueFalseBlank) obj2);
                return;
            case 19:
                target.xsetFmlaTxbxArray(((Integer) obj).intValue(), (XmlString) obj2);
                return;
            case 20:
                target.xsetPageArray(((Integer) obj).intValue(), (XmlInteger) obj2);
                return;
            case 21:
                target.setCameraArray(((Integer) obj).intValue(), (STTrueFalseBlank.Enum) obj2);
                return;
            case 22:
                target.insertCamera(((Integer) obj).intValue(), (STTrueFalseBlank.Enum) obj2);
                return;
            case 23:
                target.setCFArray(((Integer) obj).intValue(), (String) obj2);
                return;
            case 24:
                target.insertCF(((Integer) obj).intValue(), (String) obj2);
                return;
            case 25:
                target.setScriptTextArray(((Integer) obj).intValue(), (String) obj2);
                return;
            case 26:
                target.insertScriptText(((Integer) obj).intValue(), (String) obj2);
                return;
            case 27:
                target.setFmlaTxbxArray(((Integer) obj).intValue(), (String) obj2);
                return;
            case 28:
                target.insertFmlaTxbx(((Integer) obj).intValue(), (String) obj2);
                return;
            default:
                target.setDefaultArray(((Integer) obj).intValue(), (STTrueFalseBlank.Enum) obj2);
                return;
        }
    }
}

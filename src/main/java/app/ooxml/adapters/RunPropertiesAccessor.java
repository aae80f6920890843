/*
 * Exposes the repeated formatting children of one spreadsheet run-properties node through a single
 * Function that fetches or inserts at a position. Kinds come in pairs per child type: the even
 * kind reads the element at the index, and the next odd kind inserts a new element there and
 * returns it. Fifteen child types are covered, from color through sz, in switch order.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRPrEltImpl;

public final class RunPropertiesAccessor implements Function {
    /**
     * Even values 0 to 28 read and odd values 1 to 27 insert. Value 29 and any value not listed
     * reach the sz insert in the default branch, so a mistyped kind adds an element instead of
     * failing.
     */
    public final int kind;
    public final CTRPrEltImpl runProperties;

    public RunPropertiesAccessor(CTRPrEltImpl runProperties, int kind) {
        this.kind = kind;
        this.runProperties = runProperties;
    }

    @Override
    public final Object apply(Object index) {
        switch(this.kind) {
            case 0:
                return this.runProperties.getColorArray((Integer)index);
            case 1:
                return this.runProperties.insertNewColor((Integer)index);
            case 2:
                return this.runProperties.getIArray((Integer)index);
            case 3:
                return this.runProperties.insertNewI((Integer)index);
            case 4:
                return this.runProperties.getBArray((Integer)index);
            case 5:
                return this.runProperties.insertNewB((Integer)index);
            case 6:
                return this.runProperties.getStrikeArray((Integer)index);
            case 7:
                return this.runProperties.insertNewStrike((Integer)index);
            case 8:
                return this.runProperties.getCharsetArray((Integer)index);
            case 9:
                return this.runProperties.insertNewCharset((Integer)index);
            case 10:
                return this.runProperties.getExtendArray((Integer)index);
            case 11:
                return this.runProperties.insertNewExtend((Integer)index);
            case 12:
                return this.runProperties.getOutlineArray((Integer)index);
            case 13:
                return this.runProperties.insertNewOutline((Integer)index);
            case 14:
                return this.runProperties.getVertAlignArray((Integer)index);
            case 15:
                return this.runProperties.insertNewVertAlign((Integer)index);
            case 16:
                return this.runProperties.getFamilyArray((Integer)index);
            case 17:
                return this.runProperties.insertNewFamily((Integer)index);
            case 18:
                return this.runProperties.getSchemeArray((Integer)index);
            case 19:
                return this.runProperties.insertNewScheme((Integer)index);
            case 20:
                return this.runProperties.getCondenseArray((Integer)index);
            case 21:
                return this.runProperties.insertNewCondense((Integer)index);
            case 22:
                return this.runProperties.getShadowArray((Integer)index);
            case 23:
                return this.runProperties.insertNewShadow((Integer)index);
            case 24:
                return this.runProperties.getRFontArray((Integer)index);
            case 25:
                return this.runProperties.insertNewRFont((Integer)index);
            case 26:
                return this.runProperties.getUArray((Integer)index);
            case 27:
                return this.runProperties.insertNewU((Integer)index);
            case 28:
                // Kind 28 reads an sz entry. Its insert partner is the default branch rather than
                // an explicit case 29.
                return this.runProperties.getSzArray((Integer)index);
            default:
                return this.runProperties.insertNewSz((Integer)index);
        }
    }
}

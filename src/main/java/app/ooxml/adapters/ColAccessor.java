/*
 * Gives indexed access to the col entries of one spreadsheet cols node. Kind 0 reads the entry at
 * an index, and any other kind inserts a new entry there and returns it.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColsImpl;

public final class ColAccessor implements Function {
    public final int kind;
    public final CTColsImpl cols;

    public ColAccessor(CTColsImpl cols, int kind) {
        this.kind = kind;
        this.cols = cols;
    }

    @Override
    public final Object apply(Object index) {
        switch(kind) {
            case 0:
                return cols.getColArray((Integer)index);
            default:
                return cols.insertNewCol((Integer)index);
        }
    }
}

/*
 * Gives positional access to the tablePart entries of one spreadsheet table-parts node. Kind 0
 * returns the entry at an index, and any other kind inserts a new entry there and returns it.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTablePartsImpl;

public final class TablePartAccessor implements Function {
    public final int kind;
    public final CTTablePartsImpl parts;

    public TablePartAccessor(CTTablePartsImpl parts, int kind) {
        this.kind = kind;
        this.parts = parts;
    }

    @Override
    public final Object apply(Object index) {
        switch(this.kind) {
            case 0:
                return this.parts.getTablePartArray((Integer)index);
            default:
                return this.parts.insertNewTablePart((Integer)index);
        }
    }
}

/*
 * Fetches or inserts table-style-element entries of one table-style node by index. Kind 0 reads an
 * existing element, and every other value, negatives included, inserts a new element at that
 * position and returns it.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStyleImpl;

public final class TableStyleElementAccessor implements Function {
    public final int kind;
    public final CTTableStyleImpl tableStyle;

    public TableStyleElementAccessor(CTTableStyleImpl tableStyle, int kind) {
        this.kind = kind;
        this.tableStyle = tableStyle;
    }

    @Override
    public final Object apply(Object index) {
        switch(this.kind) {
            case 0:
                return this.tableStyle.getTableStyleElementArray((Integer)index);
            default:
                return this.tableStyle.insertNewTableStyleElement((Integer)index);
        }
    }
}

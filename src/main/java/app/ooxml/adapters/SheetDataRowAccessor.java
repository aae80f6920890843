/*
 * Wraps sheet data as a function of an Integer index: opcode 0 returns the row at that index, and
 * any other opcode inserts a new row there and returns it.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetDataImpl;

public final class SheetDataRowAccessor implements Function {
    public final CTSheetDataImpl target;
    public final int opcode;

    public SheetDataRowAccessor(CTSheetDataImpl target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final Object apply(Object i0) {
        if(this.opcode == 0) {
            return this.target.getRowArray((int)i0);
        }
        return this.target.insertNewRow((int)i0);
    }
}

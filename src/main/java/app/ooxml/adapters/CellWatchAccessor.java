/*
 * Wraps a cell-watches element as a function of an Integer index: opcode 0 returns the cell watch
 * at that index, and any other opcode inserts a new cell watch there and returns it.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellWatchesImpl;

public final class CellWatchAccessor implements Function {
    public final CTCellWatchesImpl target;
    public final int opcode;

    public CellWatchAccessor(CTCellWatchesImpl target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final Object apply(Object i0) {
        if(this.opcode == 0) {
            return this.target.getCellWatchArray((int)i0);
        }
        return this.target.insertNewCellWatch((int)i0);
    }
}

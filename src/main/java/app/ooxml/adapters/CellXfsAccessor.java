/*
 * Exposes a cell-formats element as a function of an Integer index: opcode 0 returns the xf entry
 * at that index, and any other opcode inserts a new xf there and returns it.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellXfsImpl;

public final class CellXfsAccessor implements Function {
    public final CTCellXfsImpl target;
    public final int opcode;

    public CellXfsAccessor(CTCellXfsImpl target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final Object apply(Object i0) {
        if(this.opcode == 0) {
            return this.target.getXfArray((int)i0);
        }
        return this.target.insertNewXf((int)i0);
    }
}

/*
 * Wraps a page-break element as a function of an Integer index: opcode 0 reads the break at that
 * index, and any other opcode inserts a new break there and returns it.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageBreakImpl;

public final class PageBreakAccessor implements Function {
    public final CTPageBreakImpl target;
    public final int opcode;

    public PageBreakAccessor(CTPageBreakImpl target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final Object apply(Object i0) {
        if(this.opcode == 0) {
            return this.target.getBrkArray((int)i0);
        }
        return this.target.insertNewBrk((int)i0);
    }
}

/*
 * Turns an external row into a function of an Integer index: opcode 0 fetches the cell at that
 * index, while any other opcode inserts a fresh cell there and returns the new element.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalRowImpl;

public final class ExternalRowAccessor implements Function {
    public final CTExternalRowImpl target;
    public final int opcode;

    public ExternalRowAccessor(CTExternalRowImpl target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final Object apply(Object i0) {
        if(this.opcode == 0) {
            return this.target.getCellArray((int)i0);
        }
        return this.target.insertNewCell((int)i0);
    }
}

/*
 * Wraps external sheet data as a function of an Integer index: with opcode 0 it returns the row at
 * that index, and with any other opcode it inserts a new row there and returns it.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataImpl;

public final class ExternalSheetDataRowAccessor implements Function {
    public final CTExternalSheetDataImpl target;
    public final int opcode;

    public ExternalSheetDataRowAccessor(CTExternalSheetDataImpl target, int opcode) {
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

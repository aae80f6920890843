/*
 * Turns a sheet-view element into a function of an Integer index with four behaviours picked by
 * opcode: 0 gets a selection, 1 inserts a new selection, 2 gets a pivot selection, and any other
 * value inserts a new pivot selection and returns it.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewImpl;

public final class SheetViewSelectionAccessor implements Function {
    public final CTSheetViewImpl target;
    public final int opcode;

    public SheetViewSelectionAccessor(CTSheetViewImpl target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final Object apply(Object i0) {
        if(this.opcode == 0) {
            return this.target.getSelectionArray((int)i0);
        }
        if(this.opcode == 1) {
            return this.target.insertNewSelection((int)i0);
        }
        if(this.opcode == 2) {
            return this.target.getPivotSelectionArray((int)i0);
        }
        return this.target.insertNewPivotSelection((int)i0);
    }
}

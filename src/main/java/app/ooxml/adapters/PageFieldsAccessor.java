/*
 * Gives a page-fields element an index-to-element function: opcode 0 returns the page field at
 * that index, and any other opcode inserts a new page field there and returns it.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageFieldsImpl;

public final class PageFieldsAccessor implements Function {
    public final CTPageFieldsImpl target;
    public final int opcode;

    public PageFieldsAccessor(CTPageFieldsImpl target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final Object apply(Object i0) {
        if(this.opcode == 0) {
            return this.target.getPageFieldArray((int)i0);
        }
        return this.target.insertNewPageField((int)i0);
    }
}

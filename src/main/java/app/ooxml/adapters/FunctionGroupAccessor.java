/*
 * Provides positional read or insert access to the function-group entries of one function-groups
 * node. Kind 0 reads, and any other value inserts a fresh entry at the index and returns it.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFunctionGroupsImpl;

public final class FunctionGroupAccessor implements Function {
    public final int kind;
    public final CTFunctionGroupsImpl groups;

    public FunctionGroupAccessor(CTFunctionGroupsImpl groups, int kind) {
        this.kind = kind;
        this.groups = groups;
    }

    @Override
    public final Object apply(Object index) {
        switch(this.kind) {
            case 0:
                return this.groups.getFunctionGroupArray((Integer)index);
            default:
                return this.groups.insertNewFunctionGroup((Integer)index);
        }
    }
}

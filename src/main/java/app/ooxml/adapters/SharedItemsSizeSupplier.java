/*
 * Reports, through a Supplier, how many children of one kind a shared-items element holds, with
 * the kind chosen by opcode. Opcodes 0 to 4 return the S, B, D, N and M counts in turn.
 */
package app.ooxml.adapters;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSharedItemsImpl;

public final class SharedItemsSizeSupplier implements Supplier {
    public final CTSharedItemsImpl target;
    public final int opcode;

    public SharedItemsSizeSupplier(CTSharedItemsImpl target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch(this.opcode) {
            case 2:
                return this.target.sizeOfDArray();
            case 4:
                return this.target.sizeOfMArray();
            case 3:
                return this.target.sizeOfNArray();
            case 0:
                return this.target.sizeOfSArray();
            case 1:
                return this.target.sizeOfBArray();
        }
        // Any opcode other than 0 to 4, for example 5 or -1, falls through to the E count.
        return this.target.sizeOfEArray();
    }
}

/*
 * Offers indexed read or insert of the protected-range entries under one protected-ranges node.
 * Kind 0 reads an existing entry, and every other kind inserts a new one at the index and returns
 * it.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangesImpl;

public final class ProtectedRangeAccessor implements Function {
    public final int kind;
    public final CTProtectedRangesImpl ranges;

    public ProtectedRangeAccessor(CTProtectedRangesImpl ranges, int kind) {
        this.kind = kind;
        this.ranges = ranges;
    }

    @Override
    public final Object apply(Object index) {
        switch(this.kind) {
            case 0:
                return this.ranges.getProtectedRangeArray((Integer)index);
            default:
                return this.ranges.insertNewProtectedRange((Integer)index);
        }
    }
}

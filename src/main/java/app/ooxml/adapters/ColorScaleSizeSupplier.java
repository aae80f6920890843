/*
 * Reports the live count of either the color entries or the cfvo entries of one color-scale node,
 * re-reading it on each get.
 */
package app.ooxml.adapters;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColorScaleImpl;

public final class ColorScaleSizeSupplier implements Supplier {
    public final int kind;
    public final CTColorScaleImpl colorScale;

    public ColorScaleSizeSupplier(CTColorScaleImpl colorScale, int kind) {
        this.kind = kind;
        this.colorScale = colorScale;
    }

    @Override
    public final Object get() {
        switch(this.kind) {
            case 0:
                return this.colorScale.sizeOfColorArray();
            // Kind 0 counts colors. Every other value, including negatives, counts cfvo entries.
            // The int result is boxed to Integer for the raw Supplier.
            default:
                return this.colorScale.sizeOfCfvoArray();
        }
    }
}

/*
 * Reads or inserts one alpha-modulation-fixed or duotone element of a picture blip by index. A
 * single Function does both jobs, and the action is chosen by a numeric code.
 */
package app.drawing.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBlipImpl;

public final class BlipEffectAccessor implements Function<Integer, Object> {
    // Selects whether an alpha-modulation-fixed or duotone effect is read or inserted.
    public final int operation;
    public final CTBlipImpl blip;

    public BlipEffectAccessor(final CTBlipImpl blip, final int operation) {
        this.operation = operation;
        this.blip = blip;
    }

    @Override
    public Object apply(final Integer index) {
        // Codes 0 and 2 return existing elements. Code 1 inserts an alpha-modulation-fixed
        // element, and any other value, negatives included, inserts a duotone. These codes differ
        // from the count supplier and remover, where 15 means alpha-modulation-fixed.
        return switch(operation) {
            case 0 -> blip.getAlphaModFixArray(index);
            case 1 -> blip.insertNewAlphaModFix(index);
            case 2 -> blip.getDuotoneArray(index);
            default -> blip.insertNewDuotone(index);
        };
    }
}

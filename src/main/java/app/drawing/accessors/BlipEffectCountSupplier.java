/*
 * Reports how many elements of one effect kind a blip holds, choosing the kind by a numeric code
 * fixed at construction. The numbering matches the blip remover's, where 15 is
 * alpha-modulation-fixed and every other unlisted value is duotone.
 */
package app.drawing.accessors;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBlipImpl;

public final class BlipEffectCountSupplier implements Supplier<Integer> {
    // Selects which effect array of the blip is counted.
    public final int operation;
    public final CTBlipImpl blip;

    public BlipEffectCountSupplier(final CTBlipImpl blip, final int operation) {
        this.operation = operation;
        this.blip = blip;
    }

    @Override
    public Integer get() {
        // Each call queries the blip afresh, so the count follows later inserts and removes. Codes
        // above 15 or below 0 count duotones; for example, code 99 returns sizeOfDuotoneArray().
        return switch(operation) {
            case 0 -> blip.sizeOfFillOverlayArray();
            case 1 -> blip.sizeOfBiLevelArray();
            case 2 -> blip.sizeOfHslArray();
            case 3 -> blip.sizeOfTintArray();
            case 4 -> blip.sizeOfGraysclArray();
            case 5 -> blip.sizeOfAlphaReplArray();
            case 6 -> blip.sizeOfAlphaInvArray();
            case 7 -> blip.sizeOfClrChangeArray();
            case 8 -> blip.sizeOfAlphaModArray();
            case 9 -> blip.sizeOfAlphaBiLevelArray();
            case 10 -> blip.sizeOfLumArray();
            case 11 -> blip.sizeOfBlurArray();
            case 12 -> blip.sizeOfAlphaFloorArray();
            case 13 -> blip.sizeOfAlphaCeilingArray();
            case 14 -> blip.sizeOfClrReplArray();
            case 15 -> blip.sizeOfAlphaModFixArray();
            default -> blip.sizeOfDuotoneArray();
        };
    }
}

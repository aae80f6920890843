/*
 * Removes the element at a given index from one effect array of a blip, with the array picked by a
 * code fixed at construction. Its codes line up with the count supplier's, so a caller can pair
 * the two over the same code, but they differ from the accessor's codes 0 to 3.
 */
package app.drawing.accessors;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBlipImpl;

public final class BlipEffectRemover implements Consumer<Integer> {
    // Selects which effect array of the blip an element is removed from.
    public final int operation;
    public final CTBlipImpl blip;

    public BlipEffectRemover(final CTBlipImpl blip, final int operation) {
        this.operation = operation;
        this.blip = blip;
    }

    @Override
    public void accept(final Integer integer) {
        switch(operation) {
            case 0 -> blip.removeFillOverlay(integer);
            case 1 -> blip.removeBiLevel(integer);
            case 2 -> blip.removeHsl(integer);
            case 3 -> blip.removeTint(integer);
            case 4 -> blip.removeGrayscl(integer);
            case 5 -> blip.removeAlphaRepl(integer);
            case 6 -> blip.removeAlphaInv(integer);
            case 7 -> blip.removeClrChange(integer);
            case 8 -> blip.removeAlphaMod(integer);
            case 9 -> blip.removeAlphaBiLevel(integer);
            case 10 -> blip.removeLum(integer);
            case 11 -> blip.removeBlur(integer);
            case 12 -> blip.removeAlphaFloor(integer);
            case 13 -> blip.removeAlphaCeiling(integer);
            case 14 -> blip.removeClrRepl(integer);
            case 15 -> blip.removeAlphaModFix(integer);
            default -> blip.removeDuotone(integer);
        }
    }
}

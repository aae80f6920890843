/*
 * Deletes the element at a given index from one transform array of an HSL color, with the array
 * chosen by a code fixed at construction. The codes follow the same order as the count supplier,
 * so one code can drive both, for instance counting and then removing from the end.
 */
package app.drawing.accessors;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl;

public final class HslColorRemover implements Consumer<Integer> {
    // Selects which transform array of the color an element is removed from.
    public final int operation;
    public final CTHslColorImpl hslColor;

    public HslColorRemover(final CTHslColorImpl hslColor, final int operation) {
        this.operation = operation;
        this.hslColor = hslColor;
    }

    @Override
    public void accept(final Integer index) {
        // Removing an element shifts the later elements of that array down by one position. A
        // caller removing several by index in a loop must therefore go from the highest index down
        // or re-read the count each time. Any code outside 0 to 26 removes lumOff.
        switch(operation) {
            case 0 -> hslColor.removeHueMod(index);
            case 1 -> hslColor.removeRedOff(index);
            case 2 -> hslColor.removeSatOff(index);
            case 3 -> hslColor.removeHueOff(index);
            case 4 -> hslColor.removeBlueOff(index);
            case 5 -> hslColor.removeInv(index);
            case 6 -> hslColor.removeBlueMod(index);
            case 7 -> hslColor.removeInvGamma(index);
            case 8 -> hslColor.removeTint(index);
            case 9 -> hslColor.removeLumMod(index);
            case 10 -> hslColor.removeComp(index);
            case 11 -> hslColor.removeGreenMod(index);
            case 12 -> hslColor.removeShade(index);
            case 13 -> hslColor.removeLum(index);
            case 14 -> hslColor.removeBlue(index);
            case 15 -> hslColor.removeHue(index);
            case 16 -> hslColor.removeRedMod(index);
            case 17 -> hslColor.removeRed(index);
            case 18 -> hslColor.removeAlphaOff(index);
            case 19 -> hslColor.removeGreenOff(index);
            case 20 -> hslColor.removeGray(index);
            case 21 -> hslColor.removeGamma(index);
            case 22 -> hslColor.removeGreen(index);
            case 23 -> hslColor.removeAlpha(index);
            case 24 -> hslColor.removeAlphaMod(index);
            case 25 -> hslColor.removeSat(index);
            case 26 -> hslColor.removeSatMod(index);
            default -> hslColor.removeLumOff(index);
        }
    }
}

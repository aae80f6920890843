/*
 * Removes the element at a given index from one transform array of an scRGB color. The array is
 * chosen by a code fixed at construction and numbered the same way as in the scRGB count supplier.
 * Together they let a caller clear an array: read the count for a code, then remove indices from
 * count minus one down to zero.
 */
package app.drawing.accessors;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;

public final class ScRgbColorRemover implements Consumer<Integer> {
    // Selects which transform array of the color an element is removed from.
    public final int operation;
    public final CTScRgbColorImpl scRgbColor;

    public ScRgbColorRemover(final CTScRgbColorImpl scRgbColor, final int operation) {
        this.operation = operation;
        this.scRgbColor = scRgbColor;
    }

    @Override
    public void accept(final Integer index) {
        // A null index fails on unboxing before any branch runs. An index outside the array is
        // passed straight to the generated XML method, which decides the error. Codes outside 0 to
        // 26 remove inv.
        switch(operation) {
            case 0 -> scRgbColor.removeRedMod(index);
            case 1 -> scRgbColor.removeHueOff(index);
            case 2 -> scRgbColor.removeGray(index);
            case 3 -> scRgbColor.removeInvGamma(index);
            case 4 -> scRgbColor.removeRedOff(index);
            case 5 -> scRgbColor.removeRed(index);
            case 6 -> scRgbColor.removeLum(index);
            case 7 -> scRgbColor.removeShade(index);
            case 8 -> scRgbColor.removeHueMod(index);
            case 9 -> scRgbColor.removeHue(index);
            case 10 -> scRgbColor.removeGreenOff(index);
            case 11 -> scRgbColor.removeGamma(index);
            case 12 -> scRgbColor.removeBlueOff(index);
            case 13 -> scRgbColor.removeTint(index);
            case 14 -> scRgbColor.removeAlphaMod(index);
            case 15 -> scRgbColor.removeAlpha(index);
            case 16 -> scRgbColor.removeLumOff(index);
            case 17 -> scRgbColor.removeGreenMod(index);
            case 18 -> scRgbColor.removeLumMod(index);
            case 19 -> scRgbColor.removeGreen(index);
            case 20 -> scRgbColor.removeSatOff(index);
            case 21 -> scRgbColor.removeBlueMod(index);
            case 22 -> scRgbColor.removeSatMod(index);
            case 23 -> scRgbColor.removeBlue(index);
            case 24 -> scRgbColor.removeAlphaOff(index);
            case 25 -> scRgbColor.removeComp(index);
            case 26 -> scRgbColor.removeSat(index);
            default -> scRgbColor.removeInv(index);
        }
    }
}

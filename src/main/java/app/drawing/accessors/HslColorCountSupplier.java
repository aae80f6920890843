/*
 * Returns how many elements one transform array of an HSL color holds, choosing the array by a
 * code fixed at construction. Codes 0 to 26 name 27 arrays and every other value counts lumOff, 28
 * arrays in all. This numbering matches the remover in the same package, not the array setter.
 */
package app.drawing.accessors;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl;

public final class HslColorCountSupplier implements Supplier<Integer> {
    // Selects which transform array of the color is counted.
    public final int operation;
    public final CTHslColorImpl hslColor;

    public HslColorCountSupplier(final CTHslColorImpl hslColor, final int operation) {
        this.operation = operation;
        this.hslColor = hslColor;
    }

    @Override
    public Integer get() {
        // The size is read on each call rather than cached, so a count taken before a removal goes
        // stale. For example, after HslColorRemover with code 3 removes one hueOff element, code 3
        // here reports one fewer.
        return switch(operation) {
            case 0 -> hslColor.sizeOfHueModArray();
            case 1 -> hslColor.sizeOfRedOffArray();
            case 2 -> hslColor.sizeOfSatOffArray();
            case 3 -> hslColor.sizeOfHueOffArray();
            case 4 -> hslColor.sizeOfBlueOffArray();
            case 5 -> hslColor.sizeOfInvArray();
            case 6 -> hslColor.sizeOfBlueModArray();
            case 7 -> hslColor.sizeOfInvGammaArray();
            case 8 -> hslColor.sizeOfTintArray();
            case 9 -> hslColor.sizeOfLumModArray();
            case 10 -> hslColor.sizeOfCompArray();
            case 11 -> hslColor.sizeOfGreenModArray();
            case 12 -> hslColor.sizeOfShadeArray();
            case 13 -> hslColor.sizeOfLumArray();
            case 14 -> hslColor.sizeOfBlueArray();
            case 15 -> hslColor.sizeOfHueArray();
            case 16 -> hslColor.sizeOfRedModArray();
            case 17 -> hslColor.sizeOfRedArray();
            case 18 -> hslColor.sizeOfAlphaOffArray();
            case 19 -> hslColor.sizeOfGreenOffArray();
            case 20 -> hslColor.sizeOfGrayArray();
            case 21 -> hslColor.sizeOfGammaArray();
            case 22 -> hslColor.sizeOfGreenArray();
            case 23 -> hslColor.sizeOfAlphaArray();
            case 24 -> hslColor.sizeOfAlphaModArray();
            case 25 -> hslColor.sizeOfSatArray();
            case 26 -> hslColor.sizeOfSatModArray();
            default -> hslColor.sizeOfLumOffArray();
        };
    }
}

/*
 * Reports the number of elements in one transform array of an scRGB color, picked by a code fixed
 * at construction. Codes 0 to 26 cover 27 arrays and any other value counts inv, giving 28 in all.
 * The remover shares this exact order, so the two can be driven by one code.
 */
package app.drawing.accessors;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;

public final class ScRgbColorCountSupplier implements Supplier<Integer> {
    // Selects which transform array of the color is counted.
    public final int operation;
    public final CTScRgbColorImpl scRgbColor;

    public ScRgbColorCountSupplier(final CTScRgbColorImpl scRgbColor, final int operation) {
        this.operation = operation;
        this.scRgbColor = scRgbColor;
    }

    @Override
    public Integer get() {
        // Nothing is cached, and each get() asks the color directly. For example, code 15 reads
        // sizeOfAlphaArray(), whereas code 15 in the scRGB setter refers to green, so a code taken
        // from this class must not be passed to the setter.
        return switch(operation) {
            case 0 -> scRgbColor.sizeOfRedModArray();
            case 1 -> scRgbColor.sizeOfHueOffArray();
            case 2 -> scRgbColor.sizeOfGrayArray();
            case 3 -> scRgbColor.sizeOfInvGammaArray();
            case 4 -> scRgbColor.sizeOfRedOffArray();
            case 5 -> scRgbColor.sizeOfRedArray();
            case 6 -> scRgbColor.sizeOfLumArray();
            case 7 -> scRgbColor.sizeOfShadeArray();
            case 8 -> scRgbColor.sizeOfHueModArray();
            case 9 -> scRgbColor.sizeOfHueArray();
            case 10 -> scRgbColor.sizeOfGreenOffArray();
            case 11 -> scRgbColor.sizeOfGammaArray();
            case 12 -> scRgbColor.sizeOfBlueOffArray();
            case 13 -> scRgbColor.sizeOfTintArray();
            case 14 -> scRgbColor.sizeOfAlphaModArray();
            case 15 -> scRgbColor.sizeOfAlphaArray();
            case 16 -> scRgbColor.sizeOfLumOffArray();
            case 17 -> scRgbColor.sizeOfGreenModArray();
            case 18 -> scRgbColor.sizeOfLumModArray();
            case 19 -> scRgbColor.sizeOfGreenArray();
            case 20 -> scRgbColor.sizeOfSatOffArray();
            case 21 -> scRgbColor.sizeOfBlueModArray();
            case 22 -> scRgbColor.sizeOfSatModArray();
            case 23 -> scRgbColor.sizeOfBlueArray();
            case 24 -> scRgbColor.sizeOfAlphaOffArray();
            case 25 -> scRgbColor.sizeOfCompArray();
            case 26 -> scRgbColor.sizeOfSatArray();
            default -> scRgbColor.sizeOfInvArray();
        };
    }
}

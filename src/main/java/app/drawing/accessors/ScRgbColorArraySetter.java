/*
 * Writes a transform element at a given index into one array of an scRGB color. The array is
 * chosen by a code fixed at construction, and the Object value is cast to that array's type. It
 * numbers its arrays in its own order, unrelated to the HSL setter or to the scRGB count supplier
 * and remover: code 0 sets redMod both here and in the supplier, but code 1 here is redOff while
 * there it is hueOff.
 */
package app.drawing.accessors;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.main.CTComplementTransform;
import org.openxmlformats.schemas.drawingml.x2006.main.CTFixedPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPositiveFixedAngle;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPositiveFixedPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPositivePercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;

public final class ScRgbColorArraySetter implements BiConsumer<Integer, Object> {
    // Selects which transform array of the color is written to.
    public final int operation;
    public final CTScRgbColorImpl scRgbColor;

    public ScRgbColorArraySetter(final CTScRgbColorImpl scRgbColor, final int operation) {
        this.operation = operation;
        this.scRgbColor = scRgbColor;
    }

    @Override
    public void accept(final Integer index, final Object object) {
        // Branches exist for 23 arrays, and hueOff, gray, invGamma, gamma and inv have none here.
        // Each value is cast before the setter is called, so an object of the wrong type, for
        // example a CTPositiveFixedAngle under code 0, throws ClassCastException and leaves the
        // color unchanged.
        switch(operation) {
            case 0 -> scRgbColor.setRedModArray(index, (CTPercentage) object);
            case 1 -> scRgbColor.setRedOffArray(index, (CTPercentage) object);
            case 2 -> scRgbColor.setRedArray(index, (CTPercentage) object);
            case 3 -> scRgbColor.setLumArray(index, (CTPercentage) object);
            case 4 -> scRgbColor.setShadeArray(index, (CTPositiveFixedPercentage) object);
            case 5 -> scRgbColor.setHueModArray(index, (CTPositivePercentage) object);
            case 6 -> scRgbColor.setHueArray(index, (CTPositiveFixedAngle) object);
            case 7 -> scRgbColor.setGreenOffArray(index, (CTPercentage) object);
            case 8 -> scRgbColor.setBlueOffArray(index, (CTPercentage) object);
            case 9 -> scRgbColor.setTintArray(index, (CTPositiveFixedPercentage) object);
            case 10 -> scRgbColor.setAlphaModArray(index, (CTPositivePercentage) object);
            case 11 -> scRgbColor.setAlphaArray(index, (CTPositiveFixedPercentage) object);
            case 12 -> scRgbColor.setLumOffArray(index, (CTPercentage) object);
            case 13 -> scRgbColor.setGreenModArray(index, (CTPercentage) object);
            case 14 -> scRgbColor.setLumModArray(index, (CTPercentage) object);
            case 15 -> scRgbColor.setGreenArray(index, (CTPercentage) object);
            case 16 -> scRgbColor.setSatOffArray(index, (CTPercentage) object);
            case 17 -> scRgbColor.setBlueModArray(index, (CTPercentage) object);
            case 18 -> scRgbColor.setSatModArray(index, (CTPercentage) object);
            case 19 -> scRgbColor.setBlueArray(index, (CTPercentage) object);
            case 20 -> scRgbColor.setAlphaOffArray(index, (CTFixedPercentage) object);
            case 21 -> scRgbColor.setCompArray(index, (CTComplementTransform) object);
            // Every code not in 0 to 21 sets sat, which expects a CTPercentage.
            default -> scRgbColor.setSatArray(index, (CTPercentage) object);
        }
    }
}

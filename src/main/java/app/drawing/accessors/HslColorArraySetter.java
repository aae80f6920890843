/*
 * Replaces the element at a given index in one transform array of an HSL color. The array is
 * picked by a code fixed at construction, and the value is passed as Object and cast to that
 * array's element type. Its code numbering is its own: code 3 here sets blueOff, while the count
 * supplier and remover use 3 for hueOff, so codes cannot be shared between this class and those
 * two.
 */
package app.drawing.accessors;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.main.CTComplementTransform;
import org.openxmlformats.schemas.drawingml.x2006.main.CTFixedPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPositiveFixedAngle;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPositiveFixedPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPositivePercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl;

public final class HslColorArraySetter implements BiConsumer<Integer, Object> {
    // Selects which transform array of the color is written to.
    public final int operation;
    public final CTHslColorImpl hslColor;

    public HslColorArraySetter(final CTHslColorImpl hslColor, final int operation) {
        this.operation = operation;
        this.hslColor = hslColor;
    }

    @Override
    public void accept(final Integer index, final Object object) {
        // Only 23 arrays have a branch, and hueOff, inv, invGamma, gray and gamma cannot be set
        // through this class. The cast happens before the call, so passing, say, a CTPercentage
        // under code 0 throws ClassCastException instead of writing anything.
        switch(operation) {
            case 0 -> hslColor.setHueModArray(index, (CTPositivePercentage) object);
            case 1 -> hslColor.setRedOffArray(index, (CTPercentage) object);
            case 2 -> hslColor.setSatOffArray(index, (CTPercentage) object);
            case 3 -> hslColor.setBlueOffArray(index, (CTPercentage) object);
            case 4 -> hslColor.setBlueModArray(index, (CTPercentage) object);
            case 5 -> hslColor.setTintArray(index, (CTPositiveFixedPercentage) object);
            case 6 -> hslColor.setLumModArray(index, (CTPercentage) object);
            case 7 -> hslColor.setCompArray(index, (CTComplementTransform) object);
            case 8 -> hslColor.setGreenModArray(index, (CTPercentage) object);
            case 9 -> hslColor.setShadeArray(index, (CTPositiveFixedPercentage) object);
            case 10 -> hslColor.setLumArray(index, (CTPercentage) object);
            case 11 -> hslColor.setBlueArray(index, (CTPercentage) object);
            case 12 -> hslColor.setHueArray(index, (CTPositiveFixedAngle) object);
            case 13 -> hslColor.setRedModArray(index, (CTPercentage) object);
            case 14 -> hslColor.setRedArray(index, (CTPercentage) object);
            case 15 -> hslColor.setAlphaOffArray(index, (CTFixedPercentage) object);
            case 16 -> hslColor.setGreenOffArray(index, (CTPercentage) object);
            case 17 -> hslColor.setGreenArray(index, (CTPercentage) object);
            case 18 -> hslColor.setAlphaArray(index, (CTPositiveFixedPercentage) object);
            case 19 -> hslColor.setAlphaModArray(index, (CTPositivePercentage) object);
            case 20 -> hslColor.setSatArray(index, (CTPercentage) object);
            case 21 -> hslColor.setSatModArray(index, (CTPercentage) object);
            // Any code not in 0 to 21, negatives included, writes lumOff, so a mistyped code lands
            // here as long as the object is a CTPercentage.
            default -> hslColor.setLumOffArray(index, (CTPercentage) object);
        }
    }
}

/*
 * Routes indexed writes into one of the color transform arrays of a CTSystemColorImpl through the
 * BiConsumer interface, with the array picked by an integer selector fixed at construction.
 * accept() switches on the selector and hands both arguments to a private helper. That helper
 * casts the index to Integer and the value to the element class the array's setter requires, then
 * replaces the element at that position. The numbering is separate from ColorTransformAccessor's,
 * where 1 means inserting into alpha rather than hueMod. The arrays differ too: tint, shade and
 * the plain red, green and blue components are reachable only here.
 */
package app.drawing.accessors;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.main.CTComplementTransform;
import org.openxmlformats.schemas.drawingml.x2006.main.CTFixedPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPositiveFixedAngle;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPositiveFixedPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPositivePercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;

/**
 * Raw BiConsumer: both arguments are Object, so a type mismatch surfaces only as a
 * ClassCastException when accept() runs.
 */
public final class ColorTransformSetter implements BiConsumer {
   /**
    * The one color node that every write lands in; it is final, so a different node needs a new
    * setter.
    */
   public final CTSystemColorImpl target;
   // Chooses which color transform array accept() writes to.
   public final int selector;

   public ColorTransformSetter(CTSystemColorImpl target, int selector) {
      this.selector = selector;
      this.target = target;
   }

   /**
    * The value must be a CTPositiveFixedPercentage. Alpha, tint and shade take that type, while
    * most other arrays here take CTPercentage, so an object built for one array may fail the cast
    * when passed to another.
    */
   private void applyAlpha(Object index, Object value) {
      this.target.setAlphaArray((Integer)index, (CTPositiveFixedPercentage)value);
   }

   private void applyHueMod(Object index, Object value) {
      this.target.setHueModArray((Integer)index, (CTPositivePercentage)value);
   }

   private void applyRedMod(Object index, Object value) {
      this.target.setRedModArray((Integer)index, (CTPercentage)value);
   }

   /**
    * comp is the only array here whose elements are CTComplementTransform rather than a percentage
    * or angle type.
    */
   private void applyComp(Object index, Object value) {
      this.target.setCompArray((Integer)index, (CTComplementTransform)value);
   }

   private void applyBlueOff(Object index, Object value) {
      this.target.setBlueOffArray((Integer)index, (CTPercentage)value);
   }

   private void applyGreenMod(Object index, Object value) {
      this.target.setGreenModArray((Integer)index, (CTPercentage)value);
   }

   /**
    * hue takes CTPositiveFixedAngle, the only angle-typed array in this class.
    */
   private void applyHue(Object index, Object value) {
      this.target.setHueArray((Integer)index, (CTPositiveFixedAngle)value);
   }

   private void applyLumMod(Object index, Object value) {
      this.target.setLumModArray((Integer)index, (CTPercentage)value);
   }

   private void applySatOff(Object index, Object value) {
      this.target.setSatOffArray((Integer)index, (CTPercentage)value);
   }

   private void applySat(Object index, Object value) {
      this.target.setSatArray((Integer)index, (CTPercentage)value);
   }

   private void applyLumOff(Object index, Object value) {
      this.target.setLumOffArray((Integer)index, (CTPercentage)value);
   }

   private void applyGreen(Object index, Object value) {
      this.target.setGreenArray((Integer)index, (CTPercentage)value);
   }

   private void applyRed(Object index, Object value) {
      this.target.setRedArray((Integer)index, (CTPercentage)value);
   }

   private void applyTint(Object index, Object value) {
      this.target.setTintArray((Integer)index, (CTPositiveFixedPercentage)value);
   }

   private void applyBlueMod(Object index, Object value) {
      this.target.setBlueModArray((Integer)index, (CTPercentage)value);
   }

   /**
    * alphaOff takes CTFixedPercentage, while alphaMod below takes CTPositivePercentage and alpha
    * above takes CTPositiveFixedPercentage, so each of the three alpha arrays needs a different
    * value class.
    */
   private void applyAlphaOff(Object index, Object value) {
      this.target.setAlphaOffArray((Integer)index, (CTFixedPercentage)value);
   }

   private void applyBlue(Object index, Object value) {
      this.target.setBlueArray((Integer)index, (CTPercentage)value);
   }

   private void applySatMod(Object index, Object value) {
      this.target.setSatModArray((Integer)index, (CTPercentage)value);
   }

   private void applyAlphaMod(Object index, Object value) {
      this.target.setAlphaModArray((Integer)index, (CTPositivePercentage)value);
   }

   private void applyRedOff(Object index, Object value) {
      this.target.setRedOffArray((Integer)index, (CTPercentage)value);
   }

   private void applyGreenOff(Object index, Object value) {
      this.target.setGreenOffArray((Integer)index, (CTPercentage)value);
   }

   private void applyShade(Object index, Object value) {
      this.target.setShadeArray((Integer)index, (CTPositiveFixedPercentage)value);
   }

   private void applyLum(Object index, Object value) {
      this.target.setLumArray((Integer)index, (CTPercentage)value);
   }

   @Override
   public final void accept(Object index, Object value) {
      switch (this.selector) {
         case 0:
            this.applyAlpha(index, value);
            return;
         case 1:
            this.applyHueMod(index, value);
            return;
         case 2:
            this.applyRedMod(index, value);
            return;
         case 3:
            this.applyComp(index, value);
            return;
         case 4:
            this.applyBlueOff(index, value);
            return;
         case 5:
            this.applyGreenMod(index, value);
            return;
         case 6:
            this.applyHue(index, value);
            return;
         case 7:
            this.applyLumMod(index, value);
            return;
         case 8:
            this.applySatOff(index, value);
            return;
         case 9:
            this.applySat(index, value);
            return;
         case 10:
            this.applyLumOff(index, value);
            return;
         case 11:
            this.applyGreen(index, value);
            return;
         case 12:
            this.applyRed(index, value);
            return;
         case 13:
            this.applyTint(index, value);
            return;
         case 14:
            this.applyBlueMod(index, value);
            return;
         case 15:
            this.applyAlphaOff(index, value);
            return;
         case 16:
            this.applyBlue(index, value);
            return;
         case 17:
            this.applySatMod(index, value);
            return;
         case 18:
            this.applyAlphaMod(index, value);
            return;
         case 19:
            this.applyRedOff(index, value);
            return;
         case 20:
            this.applyGreenOff(index, value);
            return;
         case 21:
            this.applyShade(index, value);
            return;
         // Takes 22 and every other unmatched selector, including negative values, and writes to
         // lum.
         default:
            this.applyLum(index, value);
      }
   }
}

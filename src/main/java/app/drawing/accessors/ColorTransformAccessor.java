/*
 * Maps an integer selector, fixed at construction, onto one of the color transform arrays of a
 * single CTSystemColorImpl, so that a caller holding only a Function can read the element at an
 * index or insert a new element there. apply() is the only entry point. It switches on the
 * selector and passes the boxed index to a private helper, which unboxes it and makes one call on
 * the target. Each even selector reads and the next odd selector inserts into the same array, so 0
 * and 1 both address alpha, and 28 and everything above it address lumOff.
 */
package app.drawing.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;

/**
 * Implemented as a raw Function, so the index arrives as Object and the result leaves as Object;
 * the caller must cast the result back to the element type of the chosen array.
 */
public final class ColorTransformAccessor implements Function {
   /**
    * The color node that every call reads or changes; it is set once and never replaced, so each
    * instance serves exactly one node.
    */
   public final CTSystemColorImpl target;
   // Chooses which color transform array apply() reads from or inserts into.
   public final int selector;

   /**
    * The selector is stored without a range check; it is only examined in apply(), where any
    * unmatched value falls to the last branch.
    */
   public ColorTransformAccessor(CTSystemColorImpl target, int selector) {
      this.selector = selector;
      this.target = target;
   }

   /**
    * The cast and unboxing mean a non-Integer index throws ClassCastException and a null index
    * throws NullPointerException before the target is touched; the same holds for every helper
    * below.
    */
   private Object applyAlpha(Object index) {
      return this.target.getAlphaArray((Integer)index);
   }

   /**
    * Insert helpers return the element they create rather than one that was already there, so the
    * caller can fill in the new transform in place.
    */
   private Object applyNewAlpha(Object index) {
      return this.target.insertNewAlpha((Integer)index);
   }

   private Object applyInvGamma(Object index) {
      return this.target.getInvGammaArray((Integer)index);
   }

   private Object applyNewInvGamma(Object index) {
      return this.target.insertNewInvGamma((Integer)index);
   }

   private Object applyGray(Object index) {
      return this.target.getGrayArray((Integer)index);
   }

   private Object applyNewGray(Object index) {
      return this.target.insertNewGray((Integer)index);
   }

   private Object applyHueMod(Object index) {
      return this.target.getHueModArray((Integer)index);
   }

   private Object applyNewHueMod(Object index) {
      return this.target.insertNewHueMod((Integer)index);
   }

   private Object applyInv(Object index) {
      return this.target.getInvArray((Integer)index);
   }

   private Object applyNewInv(Object index) {
      return this.target.insertNewInv((Integer)index);
   }

   private Object applyRedMod(Object index) {
      return this.target.getRedModArray((Integer)index);
   }

   private Object applyNewRedMod(Object index) {
      return this.target.insertNewRedMod((Integer)index);
   }

   private Object applyComp(Object index) {
      return this.target.getCompArray((Integer)index);
   }

   private Object applyNewComp(Object index) {
      return this.target.insertNewComp((Integer)index);
   }

   private Object applyHueOff(Object index) {
      return this.target.getHueOffArray((Integer)index);
   }

   private Object applyNewHueOff(Object index) {
      return this.target.insertNewHueOff((Integer)index);
   }

   private Object applyBlueOff(Object index) {
      return this.target.getBlueOffArray((Integer)index);
   }

   private Object applyNewBlueOff(Object index) {
      return this.target.insertNewBlueOff((Integer)index);
   }

   private Object applyGreenMod(Object index) {
      return this.target.getGreenModArray((Integer)index);
   }

   private Object applyNewGreenMod(Object index) {
      return this.target.insertNewGreenMod((Integer)index);
   }

   private Object applyHue(Object index) {
      return this.target.getHueArray((Integer)index);
   }

   private Object applyNewHue(Object index) {
      return this.target.insertNewHue((Integer)index);
   }

   private Object applyLumMod(Object index) {
      return this.target.getLumModArray((Integer)index);
   }

   private Object applyNewLumMod(Object index) {
      return this.target.insertNewLumMod((Integer)index);
   }

   private Object applySatOff(Object index) {
      return this.target.getSatOffArray((Integer)index);
   }

   private Object applyNewSatOff(Object index) {
      return this.target.insertNewSatOff((Integer)index);
   }

   private Object applySat(Object index) {
      return this.target.getSatArray((Integer)index);
   }

   private Object applyNewSat(Object index) {
      return this.target.insertNewSat((Integer)index);
   }

   private Object applyLumOff(Object index) {
      return this.target.getLumOffArray((Integer)index);
   }

   private Object applyNewLumOff(Object index) {
      return this.target.insertNewLumOff((Integer)index);
   }

   @Override
   public final Object apply(Object index) {
      switch (this.selector) {
         case 0:
            return this.applyAlpha(index);
         case 1:
            return this.applyNewAlpha(index);
         case 2:
            return this.applyInvGamma(index);
         case 3:
            return this.applyNewInvGamma(index);
         case 4:
            return this.applyGray(index);
         case 5:
            return this.applyNewGray(index);
         case 6:
            return this.applyHueMod(index);
         case 7:
            return this.applyNewHueMod(index);
         case 8:
            return this.applyInv(index);
         case 9:
            return this.applyNewInv(index);
         case 10:
            return this.applyRedMod(index);
         case 11:
            return this.applyNewRedMod(index);
         case 12:
            return this.applyComp(index);
         case 13:
            return this.applyNewComp(index);
         case 14:
            return this.applyHueOff(index);
         case 15:
            return this.applyNewHueOff(index);
         case 16:
            return this.applyBlueOff(index);
         case 17:
            return this.applyNewBlueOff(index);
         case 18:
            return this.applyGreenMod(index);
         case 19:
            return this.applyNewGreenMod(index);
         case 20:
            return this.applyHue(index);
         case 21:
            return this.applyNewHue(index);
         case 22:
            return this.applyLumMod(index);
         case 23:
            return this.applyNewLumMod(index);
         case 24:
            return this.applySatOff(index);
         case 25:
            return this.applyNewSatOff(index);
         case 26:
            return this.applySat(index);
         case 27:
            return this.applyNewSat(index);
         case 28:
            return this.applyLumOff(index);
         // Catches 29 and every other unmatched value, negative ones included, so each of them
         // inserts into lumOff.
         default:
            return this.applyNewLumOff(index);
      }
   }
}

/*
 * Deletes one element, chosen by index, from one effect array of a CTEffectContainerImpl, with the
 * array fixed by an integer selector at construction. accept() switches on the selector and passes
 * the index to a private helper, which unboxes it and calls the container's matching remove
 * method. Its 30 targets use the same numbering as EffectSizeSupplier, so one selector value can
 * build both a counter and a remover for the same array. EffectArraySetter numbers its targets
 * differently.
 */
package app.drawing.accessors;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;

/**
 * Raw Consumer: the index arrives as Object and is cast to Integer inside each helper.
 */
public final class EffectRemover implements Consumer {
   /**
    * The container that removals act on; it is final, so one remover serves one container.
    */
   public final CTEffectContainerImpl target;
   // Chooses which effect array accept() removes from.
   public final int selector;

   /**
    * Stores the selector without a range check; only accept() interprets it.
    */
   public EffectRemover(CTEffectContainerImpl target, int selector) {
      this.selector = selector;
      this.target = target;
   }

   /**
    * A null index throws NullPointerException on unboxing and a non-Integer one throws
    * ClassCastException, here and in each helper below, before the container is touched.
    */
   private void applyAlphaInv(Object index) {
      this.target.removeAlphaInv((Integer)index);
   }

   private void applyAlphaRepl(Object index) {
      this.target.removeAlphaRepl((Integer)index);
   }

   private void applyAlphaBiLevel(Object index) {
      this.target.removeAlphaBiLevel((Integer)index);
   }

   private void applyAlphaOutset(Object index) {
      this.target.removeAlphaOutset((Integer)index);
   }

   private void applyFill(Object index) {
      this.target.removeFill((Integer)index);
   }

   private void applyCont(Object index) {
      this.target.removeCont((Integer)index);
   }

   private void applyClrChange(Object index) {
      this.target.removeClrChange((Integer)index);
   }

   private void applyPrstShdw(Object index) {
      this.target.removePrstShdw((Integer)index);
   }

   private void applyAlphaCeiling(Object index) {
      this.target.removeAlphaCeiling((Integer)index);
   }

   private void applyGlow(Object index) {
      this.target.removeGlow((Integer)index);
   }

   private void applyFillOverlay(Object index) {
      this.target.removeFillOverlay((Integer)index);
   }

   private void applyDuotone(Object index) {
      this.target.removeDuotone((Integer)index);
   }

   private void applyAlphaModFix(Object index) {
      this.target.removeAlphaModFix((Integer)index);
   }

   private void applyBiLevel(Object index) {
      this.target.removeBiLevel((Integer)index);
   }

   private void applyInnerShdw(Object index) {
      this.target.removeInnerShdw((Integer)index);
   }

   private void applyGrayscl(Object index) {
      this.target.removeGrayscl((Integer)index);
   }

   private void applyBlend(Object index) {
      this.target.removeBlend((Integer)index);
   }

   private void applyAlphaMod(Object index) {
      this.target.removeAlphaMod((Integer)index);
   }

   private void applyRelOff(Object index) {
      this.target.removeRelOff((Integer)index);
   }

   private void applyBlur(Object index) {
      this.target.removeBlur((Integer)index);
   }

   private void applyOuterShdw(Object index) {
      this.target.removeOuterShdw((Integer)index);
   }

   private void applyLum(Object index) {
      this.target.removeLum((Integer)index);
   }

   private void applyClrRepl(Object index) {
      this.target.removeClrRepl((Integer)index);
   }

   private void applyEffect(Object index) {
      this.target.removeEffect((Integer)index);
   }

   private void applySoftEdge(Object index) {
      this.target.removeSoftEdge((Integer)index);
   }

   private void applyTint(Object index) {
      this.target.removeTint((Integer)index);
   }

   private void applyAlphaFloor(Object index) {
      this.target.removeAlphaFloor((Integer)index);
   }

   private void applyReflection(Object index) {
      this.target.removeReflection((Integer)index);
   }

   private void applyXfrm(Object index) {
      this.target.removeXfrm((Integer)index);
   }

   private void applyHsl(Object index) {
      this.target.removeHsl((Integer)index);
   }

   @Override
   public final void accept(Object index) {
      switch (this.selector) {
         case 0:
            this.applyAlphaInv(index);
            return;
         case 1:
            this.applyAlphaRepl(index);
            return;
         case 2:
            this.applyAlphaBiLevel(index);
            return;
         case 3:
            this.applyAlphaOutset(index);
            return;
         case 4:
            this.applyFill(index);
            return;
         case 5:
            // cont (5), duotone (11), alphaModFix (12) and outerShdw (20) can be removed and
            // counted through this class and EffectSizeSupplier, but have no case in
            // EffectArraySetter.
            this.applyCont(index);
            return;
         case 6:
            this.applyClrChange(index);
            return;
         case 7:
            this.applyPrstShdw(index);
            return;
         case 8:
            this.applyAlphaCeiling(index);
            return;
         case 9:
            this.applyGlow(index);
            return;
         case 10:
            this.applyFillOverlay(index);
            return;
         case 11:
            this.applyDuotone(index);
            return;
         case 12:
            this.applyAlphaModFix(index);
            return;
         case 13:
            this.applyBiLevel(index);
            return;
         case 14:
            this.applyInnerShdw(index);
            return;
         case 15:
            this.applyGrayscl(index);
            return;
         case 16:
            this.applyBlend(index);
            return;
         case 17:
            this.applyAlphaMod(index);
            return;
         case 18:
            this.applyRelOff(index);
            return;
         case 19:
            this.applyBlur(index);
            return;
         case 20:
            this.applyOuterShdw(index);
            return;
         case 21:
            this.applyLum(index);
            return;
         case 22:
            this.applyClrRepl(index);
            return;
         case 23:
            this.applyEffect(index);
            return;
         case 24:
            this.applySoftEdge(index);
            return;
         case 25:
            this.applyTint(index);
            return;
         case 26:
            this.applyAlphaFloor(index);
            return;
         case 27:
            this.applyReflection(index);
            return;
         case 28:
            this.applyXfrm(index);
            return;
         // Takes 29 and every other unmatched selector, negatives included, and removes from hsl.
         default:
            this.applyHsl(index);
      }
   }
}

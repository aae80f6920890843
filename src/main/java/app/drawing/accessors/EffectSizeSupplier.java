/*
 * Reports how many elements one effect array of a CTEffectContainerImpl holds, with the array
 * chosen by an integer selector fixed at construction. get() switches on the selector and returns
 * the count from the matching private helper, boxed because Supplier returns Object. The numbering
 * is identical to EffectRemover's, so a count of n from here bounds the indices 0 to n minus 1 for
 * a remover built with the same container and selector.
 */
package app.drawing.accessors;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;

/**
 * Raw Supplier: callers receive an Integer typed as Object and must cast it back.
 */
public final class EffectSizeSupplier implements Supplier {
   /**
    * The container being counted; get() asks it afresh on each call, so the count is never cached
    * here and reflects any additions or removals made in between.
    */
   public final CTEffectContainerImpl target;
   // Chooses which effect array get() counts.
   public final int selector;

   /**
    * Does not validate the selector; see the default branch of get().
    */
   public EffectSizeSupplier(CTEffectContainerImpl target, int selector) {
      this.selector = selector;
      this.target = target;
   }

   /**
    * Each helper returns a primitive int that get() autoboxes; a result of 0 means the array is
    * empty and no index is valid for the matching remover.
    */
   private int applyAlphaInv() {
      return this.target.sizeOfAlphaInvArray();
   }

   private int applyAlphaRepl() {
      return this.target.sizeOfAlphaReplArray();
   }

   private int applyAlphaBiLevel() {
      return this.target.sizeOfAlphaBiLevelArray();
   }

   private int applyAlphaOutset() {
      return this.target.sizeOfAlphaOutsetArray();
   }

   private int applyFill() {
      return this.target.sizeOfFillArray();
   }

   private int applyCont() {
      return this.target.sizeOfContArray();
   }

   private int applyClrChange() {
      return this.target.sizeOfClrChangeArray();
   }

   private int applyPrstShdw() {
      return this.target.sizeOfPrstShdwArray();
   }

   private int applyAlphaCeiling() {
      return this.target.sizeOfAlphaCeilingArray();
   }

   private int applyGlow() {
      return this.target.sizeOfGlowArray();
   }

   private int applyFillOverlay() {
      return this.target.sizeOfFillOverlayArray();
   }

   private int applyDuotone() {
      return this.target.sizeOfDuotoneArray();
   }

   private int applyAlphaModFix() {
      return this.target.sizeOfAlphaModFixArray();
   }

   private int applyBiLevel() {
      return this.target.sizeOfBiLevelArray();
   }

   private int applyInnerShdw() {
      return this.target.sizeOfInnerShdwArray();
   }

   private int applyGrayscl() {
      return this.target.sizeOfGraysclArray();
   }

   private int applyBlend() {
      return this.target.sizeOfBlendArray();
   }

   private int applyAlphaMod() {
      return this.target.sizeOfAlphaModArray();
   }

   private int applyRelOff() {
      return this.target.sizeOfRelOffArray();
   }

   private int applyBlur() {
      return this.target.sizeOfBlurArray();
   }

   private int applyOuterShdw() {
      return this.target.sizeOfOuterShdwArray();
   }

   private int applyLum() {
      return this.target.sizeOfLumArray();
   }

   private int applyClrRepl() {
      return this.target.sizeOfClrReplArray();
   }

   private int applyEffect() {
      return this.target.sizeOfEffectArray();
   }

   private int applySoftEdge() {
      return this.target.sizeOfSoftEdgeArray();
   }

   private int applyTint() {
      return this.target.sizeOfTintArray();
   }

   private int applyAlphaFloor() {
      return this.target.sizeOfAlphaFloorArray();
   }

   private int applyReflection() {
      return this.target.sizeOfReflectionArray();
   }

   private int applyXfrm() {
      return this.target.sizeOfXfrmArray();
   }

   private int applyHsl() {
      return this.target.sizeOfHslArray();
   }

   @Override
   public final Object get() {
      switch (this.selector) {
         case 0:
            return this.applyAlphaInv();
         case 1:
            return this.applyAlphaRepl();
         case 2:
            return this.applyAlphaBiLevel();
         case 3:
            return this.applyAlphaOutset();
         case 4:
            return this.applyFill();
         case 5:
            return this.applyCont();
         case 6:
            return this.applyClrChange();
         case 7:
            return this.applyPrstShdw();
         case 8:
            return this.applyAlphaCeiling();
         case 9:
            return this.applyGlow();
         case 10:
            return this.applyFillOverlay();
         case 11:
            return this.applyDuotone();
         case 12:
            return this.applyAlphaModFix();
         case 13:
            return this.applyBiLevel();
         case 14:
            return this.applyInnerShdw();
         case 15:
            return this.applyGrayscl();
         case 16:
            return this.applyBlend();
         case 17:
            return this.applyAlphaMod();
         case 18:
            return this.applyRelOff();
         case 19:
            return this.applyBlur();
         case 20:
            return this.applyOuterShdw();
         case 21:
            return this.applyLum();
         case 22:
            return this.applyClrRepl();
         case 23:
            return this.applyEffect();
         case 24:
            return this.applySoftEdge();
         case 25:
            return this.applyTint();
         case 26:
            return this.applyAlphaFloor();
         case 27:
            return this.applyReflection();
         case 28:
            return this.applyXfrm();
         // Reached by 29 and by every other unmatched selector, including negatives, and counts
         // hsl.
         default:
            return this.applyHsl();
      }
   }
}

/*
 * Writes a value into one indexed slot of one effect array of a CTEffectContainerImpl, with the
 * array picked by an integer selector given at construction. accept() is the single entry point.
 * It switches on the selector and calls a private helper, which casts the index to Integer and the
 * value to that array's effect class before calling the container's setter. There are 26 targets,
 * 0 to 24 plus the default. This numbering does not line up with EffectRemover and
 * EffectSizeSupplier, because this class has no case for cont, duotone, alphaModFix or outerShdw.
 */
package app.drawing.accessors;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.main.CTAlphaBiLevelEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTAlphaCeilingEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTAlphaFloorEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTAlphaInverseEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTAlphaModulateEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTAlphaOutsetEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTAlphaReplaceEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTBiLevelEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTBlendEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTBlurEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTColorChangeEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTColorReplaceEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTEffectReference;
import org.openxmlformats.schemas.drawingml.x2006.main.CTFillEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTFillOverlayEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTGlowEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTGrayscaleEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTHSLEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTInnerShadowEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTLuminanceEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPresetShadowEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTReflectionEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTRelativeOffsetEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTSoftEdgesEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTintEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTransformEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;

/**
 * Raw BiConsumer, so nothing at compile time ties the value's class to the selected array; a
 * mismatch shows up as a ClassCastException inside accept().
 */
public final class EffectArraySetter implements BiConsumer {
   /**
    * The container that every write goes to; it is final, so each container needs its own setter
    * instance.
    */
   public final CTEffectContainerImpl container;
   // Chooses which effect array accept() writes to.
   public final int selector;

   /**
    * The selector is stored unchecked; range handling happens only in accept(), where unmatched
    * values go to the last branch.
    */
   public EffectArraySetter(CTEffectContainerImpl container, int selector) {
      this.selector = selector;
      this.container = container;
   }

   /**
    * A null or non-Integer index fails in the cast or unboxing before the container is called;
    * every helper below shares this.
    */
   private void applyAlphaInv(Object index, Object value) {
      this.container.setAlphaInvArray((Integer)index, (CTAlphaInverseEffect)value);
   }

   private void applyAlphaRepl(Object index, Object value) {
      this.container.setAlphaReplArray((Integer)index, (CTAlphaReplaceEffect)value);
   }

   private void applyAlphaBiLevel(Object index, Object value) {
      this.container.setAlphaBiLevelArray((Integer)index, (CTAlphaBiLevelEffect)value);
   }

   private void applyAlphaOutset(Object index, Object value) {
      this.container.setAlphaOutsetArray((Integer)index, (CTAlphaOutsetEffect)value);
   }

   private void applyFill(Object index, Object value) {
      this.container.setFillArray((Integer)index, (CTFillEffect)value);
   }

   private void applyClrChange(Object index, Object value) {
      this.container.setClrChangeArray((Integer)index, (CTColorChangeEffect)value);
   }

   private void applyPrstShdw(Object index, Object value) {
      this.container.setPrstShdwArray((Integer)index, (CTPresetShadowEffect)value);
   }

   private void applyAlphaCeiling(Object index, Object value) {
      this.container.setAlphaCeilingArray((Integer)index, (CTAlphaCeilingEffect)value);
   }

   private void applyGlow(Object index, Object value) {
      this.container.setGlowArray((Integer)index, (CTGlowEffect)value);
   }

   private void applyFillOverlay(Object index, Object value) {
      this.container.setFillOverlayArray((Integer)index, (CTFillOverlayEffect)value);
   }

   private void applyBiLevel(Object index, Object value) {
      this.container.setBiLevelArray((Integer)index, (CTBiLevelEffect)value);
   }

   private void applyInnerShdw(Object index, Object value) {
      this.container.setInnerShdwArray((Integer)index, (CTInnerShadowEffect)value);
   }

   private void applyGrayscl(Object index, Object value) {
      this.container.setGraysclArray((Integer)index, (CTGrayscaleEffect)value);
   }

   private void applyBlend(Object index, Object value) {
      this.container.setBlendArray((Integer)index, (CTBlendEffect)value);
   }

   /**
    * alphaMod here takes a CTAlphaModulateEffect, whereas ColorTransformSetter's array of the same
    * name takes CTPositivePercentage, so values cannot be passed between the two.
    */
   private void applyAlphaMod(Object index, Object value) {
      this.container.setAlphaModArray((Integer)index, (CTAlphaModulateEffect)value);
   }

   private void applyRelOff(Object index, Object value) {
      this.container.setRelOffArray((Integer)index, (CTRelativeOffsetEffect)value);
   }

   private void applyBlur(Object index, Object value) {
      this.container.setBlurArray((Integer)index, (CTBlurEffect)value);
   }

   /**
    * lum here holds CTLuminanceEffect, a different class from the CTPercentage that
    * ColorTransformSetter writes to its own lum array.
    */
   private void applyLum(Object index, Object value) {
      this.container.setLumArray((Integer)index, (CTLuminanceEffect)value);
   }

   private void applyClrRepl(Object index, Object value) {
      this.container.setClrReplArray((Integer)index, (CTColorReplaceEffect)value);
   }

   /**
    * The effect array holds CTEffectReference values; it is the only target in this class whose
    * element class is not a CT...Effect type.
    */
   private void applyEffect(Object index, Object value) {
      this.container.setEffectArray((Integer)index, (CTEffectReference)value);
   }

   private void applySoftEdge(Object index, Object value) {
      this.container.setSoftEdgeArray((Integer)index, (CTSoftEdgesEffect)value);
   }

   private void applyTint(Object index, Object value) {
      this.container.setTintArray((Integer)index, (CTTintEffect)value);
   }

   private void applyAlphaFloor(Object index, Object value) {
      this.container.setAlphaFloorArray((Integer)index, (CTAlphaFloorEffect)value);
   }

   private void applyReflection(Object index, Object value) {
      this.container.setReflectionArray((Integer)index, (CTReflectionEffect)value);
   }

   private void applyXfrm(Object index, Object value) {
      this.container.setXfrmArray((Integer)index, (CTTransformEffect)value);
   }

   private void applyHsl(Object index, Object value) {
      this.container.setHslArray((Integer)index, (CTHSLEffect)value);
   }

   @Override
   public final void accept(Object index, Object value) {
      switch (this.selector) {
         case 0:
            this.applyAlphaInv(index, value);
            return;
         case 1:
            this.applyAlphaRepl(index, value);
            return;
         case 2:
            this.applyAlphaBiLevel(index, value);
            return;
         case 3:
            this.applyAlphaOutset(index, value);
            return;
         case 4:
            this.applyFill(index, value);
            return;
         // From this case on, the numbering runs behind EffectRemover and EffectSizeSupplier.
         // clrChange is 5 here but 6 there, and glow is 8 here but 9 there. hsl is the default in
         // all three classes, but here 25 reaches it, and there 29 does.
         case 5:
            this.applyClrChange(index, value);
            return;
         case 6:
            this.applyPrstShdw(index, value);
            return;
         case 7:
            this.applyAlphaCeiling(index, value);
            return;
         case 8:
            this.applyGlow(index, value);
            return;
         case 9:
            this.applyFillOverlay(index, value);
            return;
         case 10:
            this.applyBiLevel(index, value);
            return;
         case 11:
            this.applyInnerShdw(index, value);
            return;
         case 12:
            this.applyGrayscl(index, value);
            return;
         case 13:
            this.applyBlend(index, value);
            return;
         case 14:
            this.applyAlphaMod(index, value);
            return;
         case 15:
            this.applyRelOff(index, value);
            return;
         case 16:
            this.applyBlur(index, value);
            return;
         case 17:
            this.applyLum(index, value);
            return;
         case 18:
            this.applyClrRepl(index, value);
            return;
         case 19:
            this.applyEffect(index, value);
            return;
         case 20:
            this.applySoftEdge(index, value);
            return;
         case 21:
            this.applyTint(index, value);
            return;
         case 22:
            this.applyAlphaFloor(index, value);
            return;
         case 23:
            this.applyReflection(index, value);
            return;
         case 24:
            this.applyXfrm(index, value);
            return;
         // Receives 25 and every other unmatched selector, including negatives, and writes to hsl.
         default:
            this.applyHsl(index, value);
      }
   }
}

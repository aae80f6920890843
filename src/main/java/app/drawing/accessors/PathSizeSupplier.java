/*
 * Counts one of the six segment arrays of a CTPath2DImpl, with the array fixed by an integer
 * selector at construction; get() switches on it and returns the matching size boxed as an
 * Integer.
 */
package app.drawing.accessors;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPath2DImpl;

public final class PathSizeSupplier implements Supplier {
   public final CTPath2DImpl target;
   // Chooses which path segment array get() counts.
   public final int selector;

   public PathSizeSupplier(CTPath2DImpl target, int selector) {
      this.selector = selector;
      this.target = target;
   }

   private int applyCubicBezTo() {
      return this.target.sizeOfCubicBezToArray();
   }

   private int applyArcTo() {
      return this.target.sizeOfArcToArray();
   }

   private int applyMoveTo() {
      return this.target.sizeOfMoveToArray();
   }

   private int applyLnTo() {
      return this.target.sizeOfLnToArray();
   }

   private int applyQuadBezTo() {
      return this.target.sizeOfQuadBezToArray();
   }

   private int applyClose() {
      return this.target.sizeOfCloseArray();
   }

   @Override
   public final Object get() {
      switch (this.selector) {
         case 0:
            return this.applyCubicBezTo();
         case 1:
            return this.applyArcTo();
         case 2:
            return this.applyMoveTo();
         case 3:
            return this.applyLnTo();
         case 4:
            return this.applyQuadBezTo();
         default:
            return this.applyClose();
      }
   }
}

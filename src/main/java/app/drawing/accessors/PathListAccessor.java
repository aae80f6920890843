/*
 * Gives Function-style access to the path list of a CTPath2DListImpl: apply() treats its argument
 * as an index and either returns the path at that position or inserts a new path there and returns
 * it.
 */
package app.drawing.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPath2DListImpl;

public final class PathListAccessor implements Function {
   public final CTPath2DListImpl target;
   // 0 reads a path, anything else inserts a new one.
   public final int selector;

   public PathListAccessor(CTPath2DListImpl target, int selector) {
      this.selector = selector;
      this.target = target;
   }

   private Object applyPath(Object index) {
      return this.target.getPathArray((Integer)index);
   }

   private Object applyInsertNewPath(Object index) {
      return this.target.insertNewPath((Integer)index);
   }

   @Override
   public final Object apply(Object index) {
      return this.selector != 0 ? this.applyInsertNewPath(index) : this.applyPath(index);
   }
}

/*
 * Gives Integer-indexed access to the x children of one CTPivotAreaReferenceImpl through a raw
 * Function. Selector 0 returns the existing child, and any other selector inserts a new x child at
 * that index and returns it.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotAreaReferenceImpl;

public final class PivotAreaXAccessor implements Function {

  public final CTPivotAreaReferenceImpl target;

  public final int selector;

  public PivotAreaXAccessor(CTPivotAreaReferenceImpl target, int selector) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final Object apply(Object t) {
    switch (selector) {
      case 0:
        return target.getXArray((Integer) t);
      default:
        return target.insertNewX((Integer) t);
    }
  }
}

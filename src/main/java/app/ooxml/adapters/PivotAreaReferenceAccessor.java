/*
 * Gives Integer-indexed access to the reference children of one CTPivotAreaReferencesImpl through
 * a raw Function. Selector 0 returns the existing child at that index, and any other selector
 * inserts a new child there and returns it.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotAreaReferencesImpl;

public final class PivotAreaReferenceAccessor implements Function {

  public final CTPivotAreaReferencesImpl target;

  public final int selector;

  public PivotAreaReferenceAccessor(CTPivotAreaReferencesImpl target, int selector) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final Object apply(Object t) {
    switch (selector) {
      case 0:
        return target.getReferenceArray((Integer) t);
      default:
        return target.insertNewReference((Integer) t);
    }
  }
}

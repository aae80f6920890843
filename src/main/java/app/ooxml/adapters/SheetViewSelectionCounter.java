/*
 * Counts one of two repeated lists in a CTSheetViewImpl through a raw Supplier. Selector 0 returns
 * the number of selection children and any other selector the number of pivot-selection children,
 * boxed as an Integer and read fresh on each call.
 */
package app.ooxml.adapters;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewImpl;

public final class SheetViewSelectionCounter implements Supplier {

  public final CTSheetViewImpl target;

  public final int selector;

  public SheetViewSelectionCounter(CTSheetViewImpl target, int selector) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final Object get() {
    switch (selector) {
      case 0:
        return target.sizeOfSelectionArray();
      default:
        return target.sizeOfPivotSelectionArray();
    }
  }
}

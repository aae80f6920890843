/*
 * Deletes the entry at an Integer index from one of two lists of a CTSheetViewImpl through a raw
 * Consumer. Selector 0 removes from the selection list, and any other selector removes from the
 * pivot-selection list. A null index fails on unboxing before anything is removed.
 */
package app.ooxml.adapters;

import java.util.function.Consumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewImpl;

public final class SheetViewSelectionRemover implements Consumer {

  public final CTSheetViewImpl target;

  public final int selector;

  public SheetViewSelectionRemover(CTSheetViewImpl target, int selector) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final void accept(Object t) {
    switch (selector) {
      case 0:
        target.removeSelection((Integer) t);
        break;
      default:
        target.removePivotSelection((Integer) t);
    }
  }
}

/*
 * Exposes the sheet-data children of one CTExternalSheetDataSetImpl as a raw Function keyed by an
 * Integer index. Selector 0 returns the existing child at that index, and any other selector
 * inserts a new child there and returns it.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataSetImpl;

public final class ExternalSheetDataAccessor implements Function {

  public final CTExternalSheetDataSetImpl target;

  public final int selector;

  public ExternalSheetDataAccessor(CTExternalSheetDataSetImpl target, int selector) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final Object apply(Object t) {
    switch (selector) {
      case 0:
        return target.getSheetDataArray((Integer) t);
      default:
        return target.insertNewSheetData((Integer) t);
    }
  }
}

/*
 * Exposes the sheet-name children of one CTExternalSheetNamesImpl as a raw Function keyed by an
 * Integer index. Selector 0 returns the existing entry, and any other selector inserts a new entry
 * at that index and returns it.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetNamesImpl;

public final class ExternalSheetNameAccessor implements Function {

  public final CTExternalSheetNamesImpl target;

  public final int selector;

  public ExternalSheetNameAccessor(CTExternalSheetNamesImpl target, int selector) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final Object apply(Object t) {
    switch (selector) {
      case 0:
        return target.getSheetNameArray((Integer) t);
      default:
        return target.insertNewSheetName((Integer) t);
    }
  }
}

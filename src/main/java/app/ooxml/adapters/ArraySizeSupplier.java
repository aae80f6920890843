/*
 * Reports on demand how many entries one repeated child list of a spreadsheet XML bean holds. The
 * constructor fixes a container and an integer selector. Each call to get casts the container to
 * the implementation class that the selector names and calls that class's size method, so the
 * count reflects the container at call time, not at construction. Selectors 0 through 28 each name
 * one container class, and the default branch handles every other value, so the caller must pair
 * each selector with a container of the matching class.
 */
package app.ooxml.adapters;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataSetImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFillsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFunctionGroupsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTHyperlinksImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIconSetImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIgnoredErrorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIndexedColorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTItemsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMergeCellsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTNumFmtsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTOleObjectsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageBreakImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotAreaReferenceImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotAreaReferencesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCacheRecordsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCachesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetDataImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSingleXmlCellsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSortStateImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSstImpl;

/**
 * Implements the raw Supplier type, so get returns Object: the int count from the chosen size
 * method is autoboxed to an Integer, and callers must cast it back.
 */
public final class ArraySizeSupplier implements Supplier {

  /**
   * This is the container whose child count is read. It is declared with the common XmlBeans base
   * type so that one class can hold any of the thirty container kinds, and get narrows it by cast.
   */
  public final XmlComplexContentImpl target;

  /**
   * Picks which cast and size method get uses. It is final, so one instance always reads the same
   * child list of the same container.
   */
  public final int selector;

  /**
   * Stores the pair without checking it, so a selector that does not match the container's class
   * is only detected as a ClassCastException when get runs.
   */
  public ArraySizeSupplier(XmlComplexContentImpl target, int selector) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final Object get() {
    // The cast and the call happen together in each branch. For example, selector 3 with a
    // CTFillsImpl holding four fill children returns Integer 4, while the same selector with a
    // CTFontsImpl throws ClassCastException.
    switch (selector) {
      case 0:
        return ((CTExternalSheetDataImpl) target).sizeOfRowArray();
      case 1:
        return ((CTExternalSheetDataSetImpl) target).sizeOfSheetDataArray();
      case 2:
        return ((CTExternalSheetNamesImpl) target).sizeOfSheetNameArray();
      case 3:
        return ((CTFillsImpl) target).sizeOfFillArray();
      case 4:
        return ((CTFontsImpl) target).sizeOfFontArray();
      case 5:
        return ((CTFunctionGroupsImpl) target).sizeOfFunctionGroupArray();
      case 6:
        return ((CTHyperlinksImpl) target).sizeOfHyperlinkArray();
      case 7:
        return ((CTIconSetImpl) target).sizeOfCfvoArray();
      case 8:
        return ((CTIgnoredErrorsImpl) target).sizeOfIgnoredErrorArray();
      case 9:
        return ((CTIndexedColorsImpl) target).sizeOfRgbColorArray();
      case 10:
        return ((CTItemsImpl) target).sizeOfItemArray();
      case 11:
        return ((CTMergeCellsImpl) target).sizeOfMergeCellArray();
      case 12:
        return ((CTNumFmtsImpl) target).sizeOfNumFmtArray();
      case 13:
        return ((CTOleObjectsImpl) target).sizeOfOleObjectArray();
      case 14:
        return ((CTPageBreakImpl) target).sizeOfBrkArray();
      case 15:
        return ((CTPageFieldsImpl) target).sizeOfPageFieldArray();
      case 16:
        return ((CTPivotAreaReferenceImpl) target).sizeOfXArray();
      case 17:
        return ((CTPivotAreaReferencesImpl) target).sizeOfReferenceArray();
      case 18:
        return ((CTPivotCacheRecordsImpl) target).sizeOfRArray();
      case 19:
        return ((CTPivotCachesImpl) target).sizeOfPivotCacheArray();
      case 20:
        return ((CTPivotFieldsImpl) target).sizeOfPivotFieldArray();
      case 21:
        return ((CTProtectedRangesImpl) target).sizeOfProtectedRangeArray();
      case 22:
        return ((CTRowFieldsImpl) target).sizeOfFieldArray();
      case 23:
        return ((CTRowImpl) target).sizeOfCArray();
      // Selector 24 calls the same-named sizeOfRowArray as selector 0, but on CTSheetDataImpl
      // instead of CTExternalSheetDataImpl, so the selector, not the method name, decides which
      // cast applies.
      case 24:
        return ((CTSheetDataImpl) target).sizeOfRowArray();
      case 25:
        return ((CTSheetViewsImpl) target).sizeOfSheetViewArray();
      case 26:
        return ((CTSheetsImpl) target).sizeOfSheetArray();
      case 27:
        return ((CTSingleXmlCellsImpl) target).sizeOfSingleXmlCellArray();
      case 28:
        return ((CTSortStateImpl) target).sizeOfSortConditionArray();
      // Any selector outside 0 to 28, including 29, negative values and larger numbers, lands here
      // and treats the container as a CTSstImpl, counting its si children.
      default:
        return ((CTSstImpl) target).sizeOfSiArray();
    }
  }
}

/*
 * Replaces the element at a given index in one repeated child list of a spreadsheet XML bean. The
 * constructor fixes a container and an integer selector. Each accept call casts the container to
 * the implementation class that the selector names, casts the first argument to an Integer index
 * and the second to that list's element type, then calls the matching setter. Nothing is checked
 * until accept runs, so the caller must choose the selector, container and value together.
 * Selectors 0 through 28 each map to one container class, and the default branch handles every
 * other value.
 */
package app.ooxml.adapters;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCfRule;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCfvo;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCol;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTComment;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTControl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCustomProperty;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCustomSheetView;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCustomWorkbookView;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTDataField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTDataValidation;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTDefinedName;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTDxf;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExtension;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalDefinedName;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalReference;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalRow;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalSheetData;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalSheetName;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFill;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFont;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTHyperlink;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTIgnoredError;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTItem;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTMergeCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTNumFmt;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTRgbColor;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTXf;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellXfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCommentListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTConditionalFormattingImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTControlsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomPropertiesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomSheetViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomWorkbookViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataBarImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataValidationsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDefinedNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDxfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExtensionListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalDefinedNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalReferencesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalRowImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataSetImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFillsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTHyperlinksImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIconSetImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIgnoredErrorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIndexedColorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTItemsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMergeCellsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTNumFmtsImpl;

/**
 * Implements the raw BiConsumer type, so both arguments arrive as Object and the compiler cannot
 * check them; a mismatched index or element type surfaces as a ClassCastException inside accept.
 */
public final class IndexedArraySetter2 implements BiConsumer {

  /**
   * This is the container whose list is written. It is held as the common XmlBeans base type so
   * that thirty different container kinds fit one field.
   */
  public final XmlComplexContentImpl target;

  /**
   * Chooses the container class, the list and the element type together. It is final, so each
   * instance writes to one list only.
   */
  public final int selector;

  /**
   * Stores the pair without validation, so a container of the wrong class for the selector fails
   * only on the first accept call.
   */
  public IndexedArraySetter2(XmlComplexContentImpl target, int selector) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final void accept(Object t0, Object t1) {
    // Each branch unboxes t0, so a null index throws NullPointerException before the setter runs.
    // A null t1 passes the element cast, because casting null never fails, and reaches the setter
    // as null. Example: selector 2 with a CTColsImpl, t0 = 1 and a CTCol value replaces the second
    // col entry, while the same call with t0 as a Long fails the Integer cast.
    switch (selector) {
      case 0:
        ((CTCellXfsImpl) target).setXfArray((Integer) t0, (CTXf) t1);
        break;
      // Selector 1 writes CTField elements into CTColFieldsImpl. The method name setFieldArray
      // does not repeat the container's name, so the cast here is the only link between the two.
      case 1:
        ((CTColFieldsImpl) target).setFieldArray((Integer) t0, (CTField) t1);
        break;
      case 2:
        ((CTColsImpl) target).setColArray((Integer) t0, (CTCol) t1);
        break;
      case 3:
        ((CTCommentListImpl) target).setCommentArray((Integer) t0, (CTComment) t1);
        break;
      case 4:
        ((CTConditionalFormattingImpl) target)
            .setCfRuleArray((Integer) t0, (CTCfRule) t1);
        break;
      case 5:
        ((CTControlsImpl) target).setControlArray((Integer) t0, (CTControl) t1);
        break;
      case 6:
        ((CTCustomPropertiesImpl) target)
            .setCustomPrArray((Integer) t0, (CTCustomProperty) t1);
        break;
      case 7:
        ((CTCustomSheetViewsImpl) target)
            .setCustomSheetViewArray((Integer) t0, (CTCustomSheetView) t1);
        break;
      case 8:
        ((CTCustomWorkbookViewsImpl) target)
            .setCustomWorkbookViewArray((Integer) t0, (CTCustomWorkbookView) t1);
        break;
      // Selectors 9 and 24 both call setCfvoArray with a CTCfvo value, but on CTDataBarImpl here
      // and on CTIconSetImpl there, so the two are not interchangeable.
      case 9:
        ((CTDataBarImpl) target).setCfvoArray((Integer) t0, (CTCfvo) t1);
        break;
      case 10:
        ((CTDataFieldsImpl) target).setDataFieldArray((Integer) t0, (CTDataField) t1);
        break;
      case 11:
        ((CTDataValidationsImpl) target)
            .setDataValidationArray((Integer) t0, (CTDataValidation) t1);
        break;
      // Selectors 12 and 15 share the method name setDefinedNameArray yet take different element
      // types: CTDefinedName here and CTExternalDefinedName under 15. Passing one where the other
      // is expected fails the cast.
      case 12:
        ((CTDefinedNamesImpl) target).setDefinedNameArray((Integer) t0, (CTDefinedName) t1);
        break;
      case 13:
        ((CTDxfsImpl) target).setDxfArray((Integer) t0, (CTDxf) t1);
        break;
      case 14:
        ((CTExtensionListImpl) target).setExtArray((Integer) t0, (CTExtension) t1);
        break;
      case 15:
        ((CTExternalDefinedNamesImpl) target)
            .setDefinedNameArray((Integer) t0, (CTExternalDefinedName) t1);
        break;
      // Selectors 16 through 20 cover the CTExternal containers, and each needs its own element
      // type. For example, selector 17 takes a CTExternalCell for a row, 18 a CTExternalRow and 19
      // a CTExternalSheetData.
      case 16:
        ((CTExternalReferencesImpl) target)
            .setExternalReferenceArray((Integer) t0, (CTExternalReference) t1);
        break;
      case 17:
        ((CTExternalRowImpl) target).setCellArray((Integer) t0, (CTExternalCell) t1);
        break;
      case 18:
        ((CTExternalSheetDataImpl) target)
            .setRowArray((Integer) t0, (CTExternalRow) t1);
        break;
      case 19:
        ((CTExternalSheetDataSetImpl) target)
            .setSheetDataArray((Integer) t0, (CTExternalSheetData) t1);
        break;
      case 20:
        ((CTExternalSheetNamesImpl) target)
            .setSheetNameArray((Integer) t0, (CTExternalSheetName) t1);
        break;
      case 21:
        ((CTFillsImpl) target).setFillArray((Integer) t0, (CTFill) t1);
        break;
      case 22:
        ((CTFontsImpl) target).setFontArray((Integer) t0, (CTFont) t1);
        break;
      case 23:
        ((CTHyperlinksImpl) target).setHyperlinkArray((Integer) t0, (CTHyperlink) t1);
        break;
      case 24:
        ((CTIconSetImpl) target).setCfvoArray((Integer) t0, (CTCfvo) t1);
        break;
      case 25:
        ((CTIgnoredErrorsImpl) target)
            .setIgnoredErrorArray((Integer) t0, (CTIgnoredError) t1);
        break;
      case 26:
        ((CTIndexedColorsImpl) target).setRgbColorArray((Integer) t0, (CTRgbColor) t1);
        break;
      case 27:
        ((CTItemsImpl) target).setItemArray((Integer) t0, (CTItem) t1);
        break;
      case 28:
        ((CTMergeCellsImpl) target).setMergeCellArray((Integer) t0, (CTMergeCell) t1);
        break;
      // Any selector outside 0 to 28, negative ones included, treats the container as a
      // CTNumFmtsImpl and the value as a CTNumFmt.
      default:
        ((CTNumFmtsImpl) target).setNumFmtArray((Integer) t0, (CTNumFmt) t1);
    }
  }
}

/*
 * Replaces one element of an indexed child array on an XmlBeans content object, with the array
 * chosen by an opcode fixed at construction. The BiConsumer receives an Integer index and the
 * replacement element. accept casts the stored target to the concrete spreadsheet or
 * word-processing type that the opcode names and calls that type's indexed setter. Opcodes 0 to 28
 * each map to one setter, and any other value reaches the combo-box list-item setter. Because the
 * target is held under the common base type, each caller must pair an opcode with a target of the
 * matching class.
 */
package app.ooxml.adapters;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTBreak;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFileRecoveryPr;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTIndex;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTOleObject;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPageField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPivotAreaReference;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPivotCache;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPivotField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTProtectedRange;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTRow;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTRst;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSelection;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSheet;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSheetView;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSingleXmlCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSortCondition;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTTableColumn;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTTablePart;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTTableStyle;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTTableStyleElement;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTOleObjectsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageBreakImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotAreaReferenceImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotAreaReferencesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCachesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetDataImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSingleXmlCellsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSortStateImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSstImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableColumnsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTablePartsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStyleImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStylesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorkbookImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTAttr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTComment;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFtnEdn;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTLsdException;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTLvl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNumLvl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtListItem;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTAbstractNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTEndnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFootnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTLatentStylesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtComboBoxImpl;

public final class IndexedArraySetter implements BiConsumer {
    /**
     * Held as the shared XmlBeans base type so one class can serve every opcode; the real class is
     * checked only by the cast inside accept, at call time.
     */
    public final XmlComplexContentImpl target;
    /**
     * Not range-checked: any value outside 0 to 28 takes the default branch of the switch in
     * accept.
     */
    public final int opcode;

    /**
     * Stores both values without checks, so a target class that does not match the opcode shows up
     * only as a ClassCastException on the first accept.
     */
    public IndexedArraySetter(XmlComplexContentImpl target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    /**
     * The (int) cast unboxes i0, so it must be an Integer: null gives a NullPointerException and
     * any other boxed type a ClassCastException. i1 must be an instance of the element type the
     * chosen setter takes, for example a CTSheet for opcode 13.
     */
    @Override
    public final void accept(Object i0, Object i1) {
        // Case labels are out of numeric order and default sits in the middle, but Java matches by
        // value, so their order has no effect; each case ends in break, so none falls through.
        switch(this.opcode) {
            // Opcodes 20 and 21 act on spreadsheet table styles and the workbook; 22 to 28 act on
            // word-processing numbering, comments, custom XML properties, notes and latent styles.
            case 20:
                ((CTTableStylesImpl)this.target).setTableStyleArray((int)i0,(CTTableStyle)i1);
                break;
            case 21:
                ((CTWorkbookImpl)this.target).setFileRecoveryPrArray((int)i0,(CTFileRecoveryPr)i1);
                break;
            case 22:
                ((CTAbstractNumImpl)this.target).setLvlArray((int)i0,(CTLvl)i1);
                break;
            case 23:
                ((CTCommentsImpl)this.target).setCommentArray((int)i0,(CTComment)i1);
                break;
            case 24:
                ((CTCustomXmlPrImpl)this.target).setAttrArray((int)i0,(CTAttr)i1);
                break;
            // Opcodes 25 and 26 take the same CTFtnEdn element but cast to different containers,
            // endnotes and footnotes, so swapping them still compiles but fails at run time
            // against the wrong target.
            case 25:
                ((CTEndnotesImpl)this.target).setEndnoteArray((int)i0,(CTFtnEdn)i1);
                break;
            case 26:
                ((CTFootnotesImpl)this.target).setFootnoteArray((int)i0,(CTFtnEdn)i1);
                break;
            case 27:
                ((CTLatentStylesImpl)this.target).setLsdExceptionArray((int)i0,(CTLsdException)i1);
                break;
            case 28:
                ((CTNumImpl)this.target).setLvlOverrideArray((int)i0,(CTNumLvl)i1);
                break;
            // Handles every opcode not listed, for example 29 or -1, by treating the target as a
            // combo-box content control and setting its list item at index i0.
            default:
                ((CTSdtComboBoxImpl)this.target).setListItemArray((int)i0,(CTSdtListItem)i1);
                break;
            case 13:
                ((CTSheetsImpl)this.target).setSheetArray((int)i0,(CTSheet)i1);
                break;
            case 14:
                ((CTSingleXmlCellsImpl)this.target).setSingleXmlCellArray((int)i0,(CTSingleXmlCell)i1);
                break;
            case 15:
                ((CTSortStateImpl)this.target).setSortConditionArray((int)i0,(CTSortCondition)i1);
                break;
            case 16:
                ((CTSstImpl)this.target).setSiArray((int)i0,(CTRst)i1);
                break;
            case 17:
                ((CTTableColumnsImpl)this.target).setTableColumnArray((int)i0,(CTTableColumn)i1);
                break;
            case 18:
                ((CTTablePartsImpl)this.target).setTablePartArray((int)i0,(CTTablePart)i1);
                break;
            case 19:
                ((CTTableStyleImpl)this.target).setTableStyleElementArray((int)i0,(CTTableStyleElement)i1);
                break;
            // Opcodes 5 to 8 cover pivot caches, pivot fields, protected ranges and row fields;
            // opcode 8 passes a CTField to a setter named setFieldArray.
            case 5:
                ((CTPivotCachesImpl)this.target).setPivotCacheArray((int)i0,(CTPivotCache)i1);
                break;
            case 6:
                ((CTPivotFieldsImpl)this.target).setPivotFieldArray((int)i0,(CTPivotField)i1);
                break;
            case 7:
                ((CTProtectedRangesImpl)this.target).setProtectedRangeArray((int)i0,(CTProtectedRange)i1);
                break;
            case 8:
                ((CTRowFieldsImpl)this.target).setFieldArray((int)i0,(CTField)i1);
                break;
            // Opcode 9 targets a single row and stores a CTCell through setCArray, while opcode
            // 10, one level up, stores a whole CTRow inside sheet data, the same row array that
            // SheetDataRowAccessor reads and inserts into.
            case 9:
                ((CTRowImpl)this.target).setCArray((int)i0,(CTCell)i1);
                break;
            case 10:
                ((CTSheetDataImpl)this.target).setRowArray((int)i0,(CTRow)i1);
                break;
            // Opcode 11 replaces a selection inside one sheet view, the array that
            // SheetViewSelectionAccessor opcodes 0 and 1 read and extend; opcode 12 replaces a
            // whole sheet view inside the sheet-views container.
            case 11:
                ((CTSheetViewImpl)this.target).setSelectionArray((int)i0,(CTSelection)i1);
                break;
            case 12:
                ((CTSheetViewsImpl)this.target).setSheetViewArray((int)i0,(CTSheetView)i1);
                break;
            // Opcodes 0 to 4 cover OLE objects, page breaks, page fields and pivot-area
            // references.
            case 0:
                ((CTOleObjectsImpl)this.target).setOleObjectArray((int)i0,(CTOleObject)i1);
                break;
            // Opcode 1 replaces a break entry in the same brk array that PageBreakAccessor reads
            // and inserts into.
            case 1:
                ((CTPageBreakImpl)this.target).setBrkArray((int)i0,(CTBreak)i1);
                break;
            // Opcode 2 overwrites an entry of the page-field array that PageFieldsAccessor reads
            // and extends.
            case 2:
                ((CTPageFieldsImpl)this.target).setPageFieldArray((int)i0,(CTPageField)i1);
                break;
            // Opcodes 3 and 4 differ in level: 3 sets a CTIndex in the x array of one reference,
            // and 4 sets a whole reference inside the references list.
            case 3:
                ((CTPivotAreaReferenceImpl)this.target).setXArray((int)i0,(CTIndex)i1);
                break;
            case 4:
                ((CTPivotAreaReferencesImpl)this.target).setReferenceArray((int)i0,(CTPivotAreaReference)i1);
                break;
        }
    }
}

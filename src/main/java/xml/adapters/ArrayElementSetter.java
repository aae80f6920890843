/*
 * Implements a BiConsumer that replaces one element of a repeated XmlBeans child on target: index
 * is an Integer position and value is the new element. The mode fixed at construction picks both
 * the concrete target type and the set...Array method, so one class serves 29 branches across
 * Visio, chart, drawing, presentation, spreadsheet and word schemas. Every branch casts target and
 * value. A mismatched mode, target or element type therefore fails with ClassCastException at the
 * call, and a null index fails on unboxing.
 */
package xml.adapters;

import com.microsoft.schemas.office.visio.x2012.main.MasterShortcutType;
import com.microsoft.schemas.office.visio.x2012.main.RefByType;
import com.microsoft.schemas.office.visio.x2012.main.impl.CellTypeImpl;
import com.microsoft.schemas.office.visio.x2012.main.impl.MastersTypeImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTDLbl;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTExtension;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTStockChart;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTTrendline;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTAreaSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBarSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBubbleSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTDLblsImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTExtensionListImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLineSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPlotAreaImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTScatterSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTSupplementalFont;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTFontCollectionImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.CTCustomerData;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCustomerDataListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFilterColumn;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFunctionGroup;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPivotSelection;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTRecord;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTX;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTAutoFilterImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFunctionGroupsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCacheRecordsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTColumn;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTCustomXmlBlock;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTCustomXmlCell;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTCustomXmlRow;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNumPicBullet;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblStylePr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTColumnsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFtnEdnImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHdrFtrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTNumberingImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRowImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentBlockImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTStyleImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

public final class ArrayElementSetter implements BiConsumer {

    /**
     * Selects the branch in accept: 0 to 27 map to named setters, and every other value, including
     * 28 and negatives, falls to the CTTblImpl branch.
     */
    public final int                   mode;
    /**
     * Typed only as XmlComplexContentImpl; each setter narrows it to the impl class its mode
     * expects.
     */
    public final XmlComplexContentImpl target;

    /**
     * The constructor takes target before mode, the reverse of the field order.
     */
    public ArrayElementSetter(XmlComplexContentImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object index, Object value) {
        // Example: mode 5 with a CTDLblsImpl target, index 2 and a CTDLbl value replaces the DLbl
        // at position 2 with that value.
        switch (mode) {
            case 0:  setRefBy(index, value); break;
            case 1:  setMasterShortcut(index, value); break;
            case 2:  setAreaTrendline(index, value); break;
            case 3:  setBarTrendline(index, value); break;
            case 4:  setBubbleTrendline(index, value); break;
            case 5:  setDLbl(index, value); break;
            case 6:  setExt(index, value); break;
            case 7:  setLineTrendline(index, value); break;
            case 8:  setStockChart(index, value); break;
            case 9:  setScatterTrendline(index, value); break;
            case 10: setFont(index, value); break;
            case 11: setCustData(index, value); break;
            case 12: setFilterColumn(index, value); break;
            case 13: setMpMap(index, value); break;
            case 14: setFunctionGroup(index, value); break;
            case 15: setRecord(index, value); break;
            case 16: setPivotSelection(index, value); break;
            case 17: setBodyCustomXml(index, value); break;
            case 18: setCol(index, value); break;
            case 19: setCommentCustomXml(index, value); break;
            case 20: setFtnEdnCustomXml(index, value); break;
            case 21: setHdrFtrCustomXml(index, value); break;
            case 22: setNumPicBullet(index, value); break;
            case 23: setRowCustomXml(index, value); break;
            case 24: setSdtBlockCustomXml(index, value); break;
            case 25: setSdtCellCustomXml(index, value); break;
            case 26: setSdtRowCustomXml(index, value); break;
            case 27: setStyleTblStylePr(index, value); break;
            default: setTblCustomXml(index, value); break;
        }
    }


    /**
     * Mode 26 expects CTCustomXmlRow values, the same element type the CTTblImpl branch uses.
     */
    private void setSdtRowCustomXml(Object index, Object value) {
        ((CTSdtContentRowImpl) target).setCustomXmlArray(((Integer) index).intValue(), (CTCustomXmlRow) value);
    }
    /**
     * Mode 27 sets the TblStylePr array of a CTStyleImpl and takes a CTTblStylePr value.
     */
    private void setStyleTblStylePr(Object index, Object value) {
        ((CTStyleImpl) target).setTblStylePrArray(((Integer) index).intValue(), (CTTblStylePr) value);
    }
    /**
     * Any mode outside 0 to 27 ends here, so a wrong mode fails at the CTTblImpl cast unless
     * target is a CTTblImpl.
     */
    private void setTblCustomXml(Object index, Object value) {
        ((CTTblImpl) target).setCustomXmlArray(((Integer) index).intValue(), (CTCustomXmlRow) value);
    }
    /**
     * Mode 0 writes the RefBy array of a CellTypeImpl; CellRefAdapter reads and inserts entries of
     * the same array.
     */
    private void setRefBy(Object index, Object value) {
        ((CellTypeImpl) target).setRefByArray(((Integer) index).intValue(), (RefByType) value);
    }
    /**
     * Mode 1 writes the MasterShortcut array; MasterArrayAdapter modes 2 and 3 read and insert in
     * that array, and MasterRemover with a nonzero mode removes from it.
     */
    private void setMasterShortcut(Object index, Object value) {
        ((MastersTypeImpl) target).setMasterShortcutArray(((Integer) index).intValue(), (MasterShortcutType) value);
    }
    /**
     * Modes 2, 3, 4, 7 and 9 all take a CTTrendline value, but each needs its own target:
     * CTAreaSerImpl, CTBarSerImpl, CTBubbleSerImpl, CTLineSerImpl and CTScatterSerImpl in that
     * order.
     */
    private void setAreaTrendline(Object index, Object value) {
        ((CTAreaSerImpl) target).setTrendlineArray(((Integer) index).intValue(), (CTTrendline) value);
    }
    private void setBarTrendline(Object index, Object value) {
        ((CTBarSerImpl) target).setTrendlineArray(((Integer) index).intValue(), (CTTrendline) value);
    }
    private void setBubbleTrendline(Object index, Object value) {
        ((CTBubbleSerImpl) target).setTrendlineArray(((Integer) index).intValue(), (CTTrendline) value);
    }
    /**
     * Mode 5 needs a CTDLblsImpl target and a CTDLbl value.
     */
    private void setDLbl(Object index, Object value) {
        ((CTDLblsImpl) target).setDLblArray(((Integer) index).intValue(), (CTDLbl) value);
    }
    /**
     * Mode 6 writes the Ext array of a CTExtensionListImpl with a CTExtension value.
     */
    private void setExt(Object index, Object value) {
        ((CTExtensionListImpl) target).setExtArray(((Integer) index).intValue(), (CTExtension) value);
    }
    private void setLineTrendline(Object index, Object value) {
        ((CTLineSerImpl) target).setTrendlineArray(((Integer) index).intValue(), (CTTrendline) value);
    }
    /**
     * Mode 8 writes the StockChart array of a CTPlotAreaImpl; a CTStockChart value is required.
     */
    private void setStockChart(Object index, Object value) {
        ((CTPlotAreaImpl) target).setStockChartArray(((Integer) index).intValue(), (CTStockChart) value);
    }
    private void setScatterTrendline(Object index, Object value) {
        ((CTScatterSerImpl) target).setTrendlineArray(((Integer) index).intValue(), (CTTrendline) value);
    }
    /**
     * Mode 10 writes a CTSupplementalFont into the Font array of a CTFontCollectionImpl.
     */
    private void setFont(Object index, Object value) {
        ((CTFontCollectionImpl) target).setFontArray(((Integer) index).intValue(), (CTSupplementalFont) value);
    }
    /**
     * Mode 11 writes a CTCustomerData into a CTCustomerDataListImpl.
     */
    private void setCustData(Object index, Object value) {
        ((CTCustomerDataListImpl) target).setCustDataArray(((Integer) index).intValue(), (CTCustomerData) value);
    }
    /**
     * Mode 12 writes a CTFilterColumn into the FilterColumn array of a CTAutoFilterImpl.
     */
    private void setFilterColumn(Object index, Object value) {
        ((CTAutoFilterImpl) target).setFilterColumnArray(((Integer) index).intValue(), (CTFilterColumn) value);
    }
    /**
     * Mode 13 writes the MpMap array of a CTCacheFieldImpl, whose elements are CTX values.
     */
    private void setMpMap(Object index, Object value) {
        ((CTCacheFieldImpl) target).setMpMapArray(((Integer) index).intValue(), (CTX) value);
    }
    /**
     * Mode 14 writes a CTFunctionGroup into a CTFunctionGroupsImpl.
     */
    private void setFunctionGroup(Object index, Object value) {
        ((CTFunctionGroupsImpl) target).setFunctionGroupArray(((Integer) index).intValue(), (CTFunctionGroup) value);
    }
    /**
     * Mode 15 uses setRArray on CTPivotCacheRecordsImpl, with CTRecord values.
     */
    private void setRecord(Object index, Object value) {
        ((CTPivotCacheRecordsImpl) target).setRArray(((Integer) index).intValue(), (CTRecord) value);
    }
    /**
     * Mode 16 writes a CTPivotSelection into the PivotSelection array of a CTSheetViewImpl.
     */
    private void setPivotSelection(Object index, Object value) {
        ((CTSheetViewImpl) target).setPivotSelectionArray(((Integer) index).intValue(), (CTPivotSelection) value);
    }
    /**
     * Modes 17, 19, 20, 21 and 24 all take CTCustomXmlBlock values, on CTBodyImpl, CTCommentImpl,
     * CTFtnEdnImpl, CTHdrFtrImpl and CTSdtContentBlockImpl respectively.
     */
    private void setBodyCustomXml(Object index, Object value) {
        ((CTBodyImpl) target).setCustomXmlArray(((Integer) index).intValue(), (CTCustomXmlBlock) value);
    }
    /**
     * Mode 18 writes a CTColumn into the Col array of a CTColumnsImpl.
     */
    private void setCol(Object index, Object value) {
        ((CTColumnsImpl) target).setColArray(((Integer) index).intValue(), (CTColumn) value);
    }
    private void setCommentCustomXml(Object index, Object value) {
        ((CTCommentImpl) target).setCustomXmlArray(((Integer) index).intValue(), (CTCustomXmlBlock) value);
    }
    private void setFtnEdnCustomXml(Object index, Object value) {
        ((CTFtnEdnImpl) target).setCustomXmlArray(((Integer) index).intValue(), (CTCustomXmlBlock) value);
    }
    private void setHdrFtrCustomXml(Object index, Object value) {
        ((CTHdrFtrImpl) target).setCustomXmlArray(((Integer) index).intValue(), (CTCustomXmlBlock) value);
    }
    /**
     * Mode 22 writes a CTNumPicBullet into the NumPicBullet array of a CTNumberingImpl.
     */
    private void setNumPicBullet(Object index, Object value) {
        ((CTNumberingImpl) target).setNumPicBulletArray(((Integer) index).intValue(), (CTNumPicBullet) value);
    }
    /**
     * Mode 23: a CTRowImpl holds CTCustomXmlCell elements, so passing a CTCustomXmlRow here throws
     * ClassCastException.
     */
    private void setRowCustomXml(Object index, Object value) {
        ((CTRowImpl) target).setCustomXmlArray(((Integer) index).intValue(), (CTCustomXmlCell) value);
    }
    private void setSdtBlockCustomXml(Object index, Object value) {
        ((CTSdtContentBlockImpl) target).setCustomXmlArray(((Integer) index).intValue(), (CTCustomXmlBlock) value);
    }
    /**
     * Mode 25 also takes CTCustomXmlCell, matching mode 23 rather than the row-content mode 26.
     */
    private void setSdtCellCustomXml(Object index, Object value) {
        ((CTSdtContentCellImpl) target).setCustomXmlArray(((Integer) index).intValue(), (CTCustomXmlCell) value);
    }
}

/*
 * Reports, on demand, how many entries one repeated child list of an XmlBeans-backed spreadsheet
 * or word-processing node holds. Each instance pairs one node with an integer selector fixed at
 * construction. Every call to get re-reads the live count, so the result reflects children added
 * or removed after the supplier was built. Selectors 0 to 4 expect spreadsheet node
 * implementations and the rest expect word-processing ones. The node passed in must be the class
 * its selector casts to.
 */
package app.ooxml.adapters;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableColumnsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTablePartsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStyleImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStylesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorkbookImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTAbstractNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTColumnsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTEndnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFootnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTLatentStylesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtComboBoxImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtDropDownListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtEndPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTStyleImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTStylesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTabsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblGridBaseImpl;

public final class ArraySizeSupplier2 implements Supplier {
    /**
     * Chooses which cast and count method get uses. Any value outside 0 to 19, negatives included,
     * falls to the grid-column count in the default branch.
     */
    public final int kind;
    /**
     * The node whose child list is counted. It is typed as the shared XmlBeans base so one class
     * can serve all twenty-one node types, at the cost of a runtime cast in get.
     */
    public final XmlComplexContentImpl target;

    /**
     * Nothing here checks that kind matches target, so a mismatched pair only surfaces on the
     * first get, as a ClassCastException.
     */
    public ArraySizeSupplier2(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns the int count boxed as an Integer, since the raw Supplier returns Object. For
     * example, kind 7 with a comments node holding three comments yields 3.
     */
    @Override
    public final Object get() {
        switch(this.kind) {
            case 0:
                return ((CTTableColumnsImpl) this.target).sizeOfTableColumnArray();
            case 1:
                return ((CTTablePartsImpl) this.target).sizeOfTablePartArray();
            case 2:
                return ((CTTableStyleImpl) this.target).sizeOfTableStyleElementArray();
            case 3:
                return ((CTTableStylesImpl) this.target).sizeOfTableStyleArray();
            case 4:
                return ((CTWorkbookImpl) this.target).sizeOfFileRecoveryPrArray();
            case 5:
                return ((CTAbstractNumImpl) this.target).sizeOfLvlArray();
            case 6:
                return ((CTColumnsImpl) this.target).sizeOfColArray();
            case 7:
                return ((CTCommentsImpl) this.target).sizeOfCommentArray();
            case 8:
                return ((CTCustomXmlPrImpl) this.target).sizeOfAttrArray();
            case 9:
                return ((CTEndnotesImpl) this.target).sizeOfEndnoteArray();
            case 10:
                return ((CTFootnotesImpl) this.target).sizeOfFootnoteArray();
            case 11:
                return ((CTLatentStylesImpl) this.target).sizeOfLsdExceptionArray();
            case 12:
                return ((CTNumImpl) this.target).sizeOfLvlOverrideArray();
            case 13:
                // Kinds 13 and 14 call the same-named method on two different node classes, so
                // swapping them still compiles but fails the cast at runtime.
                return ((CTSdtComboBoxImpl) this.target).sizeOfListItemArray();
            case 14:
                return ((CTSdtDropDownListImpl) this.target).sizeOfListItemArray();
            case 15:
                return ((CTSdtEndPrImpl) this.target).sizeOfRPrArray();
            case 16:
                return ((CTSmartTagPrImpl) this.target).sizeOfAttrArray();
            case 17:
                return ((CTStyleImpl) this.target).sizeOfTblStylePrArray();
            case 18:
                return ((CTStylesImpl) this.target).sizeOfStyleArray();
            case 19:
                return ((CTTabsImpl) this.target).sizeOfTabArray();
            default:
                // Reached for kind 20 and also for every unlisted value such as 21 or -1, so those
                // need a grid-base node too.
                return ((CTTblGridBaseImpl) this.target).sizeOfGridColArray();
        }
    }
}

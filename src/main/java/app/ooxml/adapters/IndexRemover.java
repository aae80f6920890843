/*
 * Removes the child at a given index from one of thirty XMLBeans list containers, picked by an
 * integer mode, behind the Consumer<Integer> interface. The constructor stores target and mode
 * without checking that they agree; a mismatch appears only when accept casts target to the class
 * the mode selects. These mode numbers are independent of the get/insert modes in this package's
 * accessor classes, where 0 means read.
 */
package app.ooxml.adapters;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBordersImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCalcChainImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellStyleXfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellWatchesImpl;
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
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFunctionGroupsImpl;

/** 
 * 각각의 org.apache.xmlbeans.impl.values.XmlComplexContentImpl 클래스 구현체에 대해
 * removeXXX(int) 메소드를 캡슐화하고 Java 표준 함수형 인터페이스 Consumer<Integer>를 구현하기 위한 클래스.
 * */
public final class IndexRemover implements Consumer<Integer> {

	/**
	 * Chooses which cast and remove call accept makes; values outside 0 to 28, including
	 * negatives, all fall to the function-groups branch.
	 */
	public final int mode;
	/**
	 * Typed as the common XmlComplexContentImpl base so one field can hold any listed container;
	 * the concrete class is recovered only by the cast in accept.
	 */
	public final XmlComplexContentImpl target;

	/**
	 * Consumer<Integer> IndexRemover 객체를 초기화한다.
	 * 
	 * @param mode org.openxmlformats.schemas.spreadsheetml.x2006.main.impl 패키지의
	 * 클래스별로 다음과 같이 모드 번호를 갖도록 한다.
	 * 
	 * 0 : CTBordersImpl
	 * 1 : CTCacheFieldImpl
	 * 2 : CTCacheFieldsImpl
	 * 3 : CTCalcChainImpl
	 * 4 : CTCellStyleXfsImpl
	 * 5 : CTCellWatchesImpl
	 * 6 : CTCellXfsImpl
	 * 7 : CTColFieldsImpl
	 * 8 : CTColsImpl
	 * 9 : CTCommentListImpl
	 * 10 : CTConditionalFormattingImpl
	 * 11 : CTControlsImpl
	 * 12 : CTCustomPropertiesImpl
	 * 13 : CTCustomSheetViewsImpl
	 * 14 : CTCustomWorkbookViewsImpl
	 * 15 : CTDataBarImpl
	 * 16 : CTDataFieldsImpl
	 * 17 : CTDataValidationsImpl
	 * 18 : CTDefinedNamesImpl
	 * 19 : CTDxfsImpl
	 * 20 : CTExtensionListImpl
	 * 21 : CTExternalDefinedNamesImpl
	 * 22 : CTExternalReferencesImpl
	 * 23 : CTExternalRowImpl
	 * 24 : CTExternalSheetDataImpl
	 * 25 : CTExternalSheetDataSetImpl
	 * 26 : CTExternalSheetNamesImpl
	 * 27 : CTFillsImpl
	 * 28 : CTFontsImpl
	 * 그 외 : CTFunctionGroupsImpl
	 * 
	 * @param target removeXXX(int) 메소드를 호출할 XmlComplexContentImpl 객체.
	 */
	public IndexRemover(final XmlComplexContentImpl target, final int mode) {
		this.mode = mode;
		this.target = target;
	}	
	
	@Override
	public final void accept(final Integer index) {
		// Each case casts and then removes, so a target of the wrong class for the mode throws
		// ClassCastException and a null index throws NullPointerException on unboxing. Example:
		// new IndexRemover(fonts, 28).accept(2) removes the third font.
		switch (mode) {
		case 0:
			((CTBordersImpl)target).removeBorder(index);
			break;
		// Mode 1 targets a single cache field rather than the list and removes one of its mpMap
		// children; mode 2 removes whole cache fields from the list.
		case 1:
			((CTCacheFieldImpl)target).removeMpMap(index);
			break;
			
		case 2:
			((CTCacheFieldsImpl)target).removeCacheField(index);
			break;
		case 3:
			((CTCalcChainImpl)target).removeC(index);
			break;
		// Modes 4 and 6 call the same removeXf name on different container classes, so swapping
		// them fails at the cast instead of removing from the other list.
		case 4:
			((CTCellStyleXfsImpl)target).removeXf(index);
			break;
		case 5:
			((CTCellWatchesImpl)target).removeCellWatch(index);
			break;
		case 6:
			((CTCellXfsImpl)target).removeXf(index);
			break;
		case 7:
			((CTColFieldsImpl)target).removeField(index);
			break;
		case 8:
			((CTColsImpl)target).removeCol(index);
			break;
		case 9:
			((CTCommentListImpl)target).removeComment(index);
			break;
		case 10:
			((CTConditionalFormattingImpl)target).removeCfRule(index);
			break;
		case 11:
			((CTControlsImpl)target).removeControl(index);
			break;
		case 12:
			((CTCustomPropertiesImpl)target).removeCustomPr(index);
			break;
			
		case 13:
			((CTCustomSheetViewsImpl)target).removeCustomSheetView(index);
			break;
		case 14:
			((CTCustomWorkbookViewsImpl)target).removeCustomWorkbookView(index);
			break;
		// Removes a cfvo child of a data bar, not a data bar itself.
		case 15:
			((CTDataBarImpl)target).removeCfvo(index);
			break;
		case 16:
			((CTDataFieldsImpl)target).removeDataField(index);
			break;
		case 17:
			((CTDataValidationsImpl)target).removeDataValidation(index);
			break;
		// Modes 18 and 21 both call removeDefinedName, but on CTDefinedNamesImpl and
		// CTExternalDefinedNamesImpl respectively.
		case 18:
			((CTDefinedNamesImpl)target).removeDefinedName(index);
			break;
		case 19:
			((CTDxfsImpl)target).removeDxf(index);
			break;
		case 20:
			((CTExtensionListImpl)target).removeExt(index);
			break;
		case 21:
			((CTExternalDefinedNamesImpl)target).removeDefinedName(index);
			break;
		case 22:
			((CTExternalReferencesImpl)target).removeExternalReference(index);
			break;
			
		// Modes 23 to 25 reach nested levels: cells of an external row, rows of external sheet
		// data, and sheet data of a data set.
		case 23:
			((CTExternalRowImpl)target).removeCell(index);
			break;
		case 24:
			((CTExternalSheetDataImpl)target).removeRow(index);
			break;
		case 25:
			((CTExternalSheetDataSetImpl)target).removeSheetData(index);
			break;
		case 26:
			((CTExternalSheetNamesImpl)target).removeSheetName(index);
			break;
		case 27:
			((CTFillsImpl)target).removeFill(index);
			break;
		case 28:
			((CTFontsImpl)target).removeFont(index);
			break;
		// Any unlisted mode lands here, so a mistyped mode shows up as a ClassCastException unless
		// target really is a function-groups element.
		default:
			((CTFunctionGroupsImpl)target).removeFunctionGroup(index);
		}
	}
}

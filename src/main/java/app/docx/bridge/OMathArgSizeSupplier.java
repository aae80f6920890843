/*
 * Binds one CTOMathArgImpl to one fixed code and exposes it as a raw Supplier that reports how
 * many children one repeated list holds. Each get call reads the count through the matching
 * sizeOfXxxArray method, so the value is read afresh on every call and not cached here.
 */
package app.docx.bridge;

import java.util.function.Supplier;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;

public final class OMathArgSizeSupplier implements Supplier {

	/**
	 * Private codes 0 to 29 in the same order as OMathArgRemover, so a supplier and a remover
	 * built with the same number refer to the same list; for example code 26 pairs sizeOfSSubArray
	 * with removeSSub.
	 */
	private static final int GET_CUSTOM_XML_MOVE_FROM_RANGE_END_ARRAY = 0;
	private static final int GET_FUNC_ARRAY = 1;
	private static final int GET_MOVE_TO_RANGE_END_ARRAY = 2;
	private static final int GET_PROOF_ERR_ARRAY = 3;
	private static final int GET_MOVE_FROM_RANGE_START_ARRAY = 4;
	private static final int GET_INS_ARRAY = 5;
	private static final int GET_M_ARRAY = 6;
	private static final int GET_ACC_ARRAY = 7;
	private static final int GET_DEL_ARRAY = 8;
	private static final int GET_COMMENT_RANGE_END_ARRAY = 9;
	private static final int GET_R_ARRAY = 10;
	private static final int GET_CUSTOM_XML_DEL_RANGE_END_ARRAY = 11;
	private static final int GET_CUSTOM_XML_MOVE_FROM_RANGE_START_ARRAY = 12;
	private static final int GET_PHANT_ARRAY = 13;
	private static final int GET_GROUP_CHR_ARRAY = 14;
	private static final int GET_CUSTOM_XML_DEL_RANGE_START_ARRAY = 15;
	private static final int GET_S_SUB_SUP_ARRAY = 16;
	private static final int GET_MOVE_TO_ARRAY = 17;
	private static final int GET_MOVE_FROM_RANGE_END_ARRAY = 18;
	private static final int GET_CUSTOM_XML_ARRAY = 19;
	private static final int GET_O_MATH_PARA_ARRAY = 20;
	private static final int GET_D_ARRAY = 21;
	private static final int GET_S_SUP_ARRAY = 22;
	private static final int GET_SMART_TAG_ARRAY = 23;
	private static final int GET_PERM_START_ARRAY = 24;
	private static final int GET_MOVE_FROM_ARRAY = 25;
	private static final int GET_S_SUB_ARRAY = 26;
	private static final int GET_NARY_ARRAY = 27;
	private static final int GET_CUSTOM_XML_INS_RANGE_START_ARRAY = 28;
	private static final int GET_CUSTOM_XML_INS_RANGE_END_ARRAY = 29;

	/**
	 * Wrapped element; fixed at construction.
	 */
	public final CTOMathArgImpl impl;
	/**
	 * Size code; not validated.
	 */
	public final int index;

	public OMathArgSizeSupplier(CTOMathArgImpl impl, int index) {
		this.index = index;
		this.impl = impl;
	}

	/**
	 * Returns the int count boxed as an Integer inside Object, so callers must cast the result to
	 * Integer to use it; an empty list yields 0.
	 */
	@Override
	public final Object get() {
		// Assigned in every branch including default, which is what lets the single return below
		// compile.
		int size;
		// Example: code 21 calls sizeOfDArray(), so for an argument holding two D children get()
		// returns Integer 2.
		switch (index) {
		case GET_CUSTOM_XML_MOVE_FROM_RANGE_END_ARRAY:
			size = impl.sizeOfCustomXmlMoveFromRangeEndArray();
			break;
		case GET_FUNC_ARRAY:
			size = impl.sizeOfFuncArray();
			break;
		case GET_MOVE_TO_RANGE_END_ARRAY:
			size = impl.sizeOfMoveToRangeEndArray();
			break;
		case GET_PROOF_ERR_ARRAY:
			size = impl.sizeOfProofErrArray();
			break;
		case GET_MOVE_FROM_RANGE_START_ARRAY:
			size = impl.sizeOfMoveFromRangeStartArray();
			break;
		case GET_INS_ARRAY:
			size = impl.sizeOfInsArray();
			break;
		case GET_M_ARRAY:
			size = impl.sizeOfMArray();
			break;
		case GET_ACC_ARRAY:
			size = impl.sizeOfAccArray();
			break;
		case GET_DEL_ARRAY:
			size = impl.sizeOfDelArray();
			break;
		case GET_COMMENT_RANGE_END_ARRAY:
			size = impl.sizeOfCommentRangeEndArray();
			break;
		case GET_R_ARRAY:
			size = impl.sizeOfRArray();
			break;
		case GET_CUSTOM_XML_DEL_RANGE_END_ARRAY:
			size = impl.sizeOfCustomXmlDelRangeEndArray();
			break;
		case GET_CUSTOM_XML_MOVE_FROM_RANGE_START_ARRAY:
			size = impl.sizeOfCustomXmlMoveFromRangeStartArray();
			break;
		case GET_PHANT_ARRAY:
			size = impl.sizeOfPhantArray();
			break;
		case GET_GROUP_CHR_ARRAY:
			size = impl.sizeOfGroupChrArray();
			break;
		case GET_CUSTOM_XML_DEL_RANGE_START_ARRAY:
			size = impl.sizeOfCustomXmlDelRangeStartArray();
			break;
		case GET_S_SUB_SUP_ARRAY:
			size = impl.sizeOfSSubSupArray();
			break;
		case GET_MOVE_TO_ARRAY:
			size = impl.sizeOfMoveToArray();
			break;
		case GET_MOVE_FROM_RANGE_END_ARRAY:
			size = impl.sizeOfMoveFromRangeEndArray();
			break;
		case GET_CUSTOM_XML_ARRAY:
			size = impl.sizeOfCustomXmlArray();
			break;
		case GET_O_MATH_PARA_ARRAY:
			size = impl.sizeOfOMathParaArray();
			break;
		case GET_D_ARRAY:
			size = impl.sizeOfDArray();
			break;
		case GET_S_SUP_ARRAY:
			size = impl.sizeOfSSupArray();
			break;
		case GET_SMART_TAG_ARRAY:
			size = impl.sizeOfSmartTagArray();
			break;
		case GET_PERM_START_ARRAY:
			size = impl.sizeOfPermStartArray();
			break;
		case GET_MOVE_FROM_ARRAY:
			size = impl.sizeOfMoveFromArray();
			break;
		case GET_S_SUB_ARRAY:
			size = impl.sizeOfSSubArray();
			break;
		case GET_NARY_ARRAY:
			size = impl.sizeOfNaryArray();
			break;
		case GET_CUSTOM_XML_INS_RANGE_START_ARRAY:
			size = impl.sizeOfCustomXmlInsRangeStartArray();
			break;
		// Also taken for any code outside 0 to 28, so an unknown code reports the
		// CustomXmlInsRangeEnd count instead of failing.
		default:
			size = impl.sizeOfCustomXmlInsRangeEndArray();
		}

		return size;
	}

}

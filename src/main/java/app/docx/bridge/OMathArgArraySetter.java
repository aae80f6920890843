/*
 * Binds one CTOMathArgImpl to one fixed operation code and exposes it as a raw BiConsumer, so
 * generic code can replace the element at a given position of one repeated child list without
 * knowing which list it is. The code is chosen once at construction and never changes. Each accept
 * call casts its first argument to Integer as the position and its second to the element type of
 * the chosen list, then forwards both to the matching setXxxArray method of the wrapped object.
 * None of the sixteen kinds routed by OMathArgSetter appears here, so the class to use depends on
 * the element kind.
 */
package app.docx.bridge;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.math.CTD;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTM;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMath;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMathPara;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTR;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTSSub;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTCustomXmlRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkup;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMoveBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPerm;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPermStart;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTProofErr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSimpleField;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSmartTagRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrackChange;

public final class OMathArgArraySetter implements BiConsumer {

	/**
	 * Operation codes for the index field, numbered 0 to 29 for this class only; OMathArgRemover
	 * and OMathArgSizeSupplier number their kinds differently, so for example 5 selects setMArray
	 * here but the Ins list there.
	 */
	public static final int SET_CUSTOM_XML_MOVE_FROM_RANGE_END_ARRAY = 0;
	public static final int SET_MOVE_TO_RANGE_END_ARRAY = 1;
	public static final int SET_PROOF_ERR_ARRAY = 2;
	public static final int SET_MOVE_FROM_RANGE_START_ARRAY = 3;
	public static final int SET_INS_ARRAY = 4;
	public static final int SET_M_ARRAY = 5;
	public static final int SET_DEL_ARRAY = 6;
	public static final int SET_COMMENT_RANGE_END_ARRAY = 7;
	public static final int SET_R_ARRAY = 8;
	public static final int SET_CUSTOM_XML_DEL_RANGE_END_ARRAY = 9;
	public static final int SET_CUSTOM_XML_MOVE_FROM_RANGE_START_ARRAY = 10;
	public static final int SET_CUSTOM_XML_DEL_RANGE_START_ARRAY = 11;
	public static final int SET_MOVE_TO_ARRAY = 12;
	public static final int SET_MOVE_FROM_RANGE_END_ARRAY = 13;
	public static final int SET_CUSTOM_XML_ARRAY = 14;
	public static final int SET_O_MATH_PARA_ARRAY = 15;
	public static final int SET_D_ARRAY = 16;
	public static final int SET_SMART_TAG_ARRAY = 17;
	public static final int SET_PERM_START_ARRAY = 18;
	public static final int SET_MOVE_FROM_ARRAY = 19;
	public static final int SET_S_SUB_ARRAY = 20;
	public static final int SET_CUSTOM_XML_INS_RANGE_START_ARRAY = 21;
	public static final int SET_CUSTOM_XML_INS_RANGE_END_ARRAY = 22;
	public static final int SET_O_MATH_ARRAY = 23;
	public static final int SET_MOVE_TO_RANGE_START_ARRAY = 24;
	public static final int SET_FLD_SIMPLE_ARRAY = 25;
	public static final int SET_COMMENT_RANGE_START_ARRAY = 26;
	public static final int SET_CUSTOM_XML_MOVE_TO_RANGE_END_ARRAY = 27;
	public static final int SET_PERM_END_ARRAY = 28;
	public static final int SET_CUSTOM_XML_MOVE_TO_RANGE_START_ARRAY = 29;

	/**
	 * The element whose lists are changed; it is final, so one setter object always edits the same
	 * element.
	 */
	public final CTOMathArgImpl impl;
	/**
	 * Operation code taken from the constants above; fixed for the life of the object.
	 */
	public final int index;

	/**
	 * Neither argument is checked here, so a null impl or an unknown code only has an effect when
	 * accept runs.
	 */
	public OMathArgArraySetter(CTOMathArgImpl impl, int index) {
		this.index = index;
		this.impl = impl;
	}

	/**
	 * plenum is the position and value the new element; plenum must be an Integer, and a non-null
	 * value of a type other than the one cast for the chosen code throws ClassCastException before
	 * the wrapped object is touched.
	 */
	@Override
	public final void accept(Object plenum, Object value) {

		// A plain switch on the fixed code, where each case casts value to its own list's element
		// type: for example code 8 casts to CTR and calls setRArray, while code 7 casts to
		// CTMarkupRange and calls setCommentRangeEndArray.
		switch (index) {
		case SET_CUSTOM_XML_MOVE_FROM_RANGE_END_ARRAY:
			impl.setCustomXmlMoveFromRangeEndArray((Integer) plenum, (CTMarkup) value);
			break;
		case SET_MOVE_TO_RANGE_END_ARRAY:
			impl.setMoveToRangeEndArray((Integer) plenum, (CTMarkupRange) value);
			break;
		case SET_PROOF_ERR_ARRAY:
			impl.setProofErrArray((Integer) plenum, (CTProofErr) value);
			break;
		case SET_MOVE_FROM_RANGE_START_ARRAY:
			impl.setMoveFromRangeStartArray((Integer) plenum, (CTMoveBookmark) value);
			break;
		case SET_INS_ARRAY:
			impl.setInsArray((Integer) plenum, (CTRunTrackChange) value);
			break;
		case SET_M_ARRAY:
			impl.setMArray((Integer) plenum, (CTM) value);
			break;
		case SET_DEL_ARRAY:
			impl.setDelArray((Integer) plenum, (CTRunTrackChange) value);
			break;
		case SET_COMMENT_RANGE_END_ARRAY:
			impl.setCommentRangeEndArray((Integer) plenum, (CTMarkupRange) value);
			break;
		case SET_R_ARRAY:
			impl.setRArray((Integer) plenum, (CTR) value);
			break;
		case SET_CUSTOM_XML_DEL_RANGE_END_ARRAY:
			impl.setCustomXmlDelRangeEndArray((Integer) plenum, (CTMarkup) value);
			break;
		case SET_CUSTOM_XML_MOVE_FROM_RANGE_START_ARRAY:
			impl.setCustomXmlMoveFromRangeStartArray((Integer) plenum, (CTTrackChange) value);
			break;
		case SET_CUSTOM_XML_DEL_RANGE_START_ARRAY:
			impl.setCustomXmlDelRangeStartArray((Integer) plenum, (CTTrackChange) value);
			break;
		case SET_MOVE_TO_ARRAY:
			impl.setMoveToArray((Integer) plenum, (CTRunTrackChange) value);
			break;
		case SET_MOVE_FROM_RANGE_END_ARRAY:
			impl.setMoveFromRangeEndArray((Integer) plenum, (CTMarkupRange) value);
			break;
		case SET_CUSTOM_XML_ARRAY:
			impl.setCustomXmlArray((Integer) plenum, (CTCustomXmlRun) value);
			break;
		case SET_O_MATH_PARA_ARRAY:
			impl.setOMathParaArray((Integer) plenum, (CTOMathPara) value);
			break;
		case SET_D_ARRAY:
			impl.setDArray((Integer) plenum, (CTD) value);
			break;
		case SET_SMART_TAG_ARRAY:
			impl.setSmartTagArray((Integer) plenum, (CTSmartTagRun) value);
			break;
		case SET_PERM_START_ARRAY:
			impl.setPermStartArray((Integer) plenum, (CTPermStart) value);
			break;
		case SET_MOVE_FROM_ARRAY:
			impl.setMoveFromArray((Integer) plenum, (CTRunTrackChange) value);
			break;
		case SET_S_SUB_ARRAY:
			impl.setSSubArray((Integer) plenum, (CTSSub) value);
			break;
		case SET_CUSTOM_XML_INS_RANGE_START_ARRAY:
			impl.setCustomXmlInsRangeStartArray((Integer) plenum, (CTTrackChange) value);
			break;
		case SET_CUSTOM_XML_INS_RANGE_END_ARRAY:
			impl.setCustomXmlInsRangeEndArray((Integer) plenum, (CTMarkup) value);
			break;
		case SET_O_MATH_ARRAY:
			impl.setOMathArray((Integer) plenum, (CTOMath) value);
			break;
		case SET_MOVE_TO_RANGE_START_ARRAY:
			impl.setMoveToRangeStartArray((Integer) plenum, (CTMoveBookmark) value);
			break;
		case SET_FLD_SIMPLE_ARRAY:
			impl.setFldSimpleArray((Integer) plenum, (CTSimpleField) value);
			break;
		case SET_COMMENT_RANGE_START_ARRAY:
			impl.setCommentRangeStartArray((Integer) plenum, (CTMarkupRange) value);
			break;
		case SET_CUSTOM_XML_MOVE_TO_RANGE_END_ARRAY:
			impl.setCustomXmlMoveToRangeEndArray((Integer) plenum, (CTMarkup) value);
			break;
		case SET_PERM_END_ARRAY:
			impl.setPermEndArray((Integer) plenum, (CTPerm) value);
			break;
		// Reached for code 29 and also for any code outside 0 to 28, such as -1 or 30, so an
		// unknown code is treated as code 29 rather than rejected.
		default:
			impl.setCustomXmlMoveToRangeStartArray((Integer) plenum, (CTTrackChange) value);
		}

	}

}

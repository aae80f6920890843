/*
 * Binds one CTOMathArgImpl to one fixed removal code and exposes it as a raw Consumer, so generic
 * code can delete the child at a given position from one repeated list chosen at construction.
 * Each accept call casts its argument to Integer and forwards it to the matching removeXxx method
 * of the wrapped element.
 */
package app.docx.bridge;

import java.util.function.Consumer;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;

public final class OMathArgRemover implements Consumer {

	/**
	 * These codes are private, so callers pass the bare numbers 0 to 29; the order matches
	 * OMathArgSizeSupplier exactly, so one number names the same list in both classes, but it
	 * differs from OMathArgArraySetter.
	 */
	private static final int REMOVE_CUSTOM_XML_MOVE_FROM_RANGE_END = 0;
	private static final int REMOVE_FUNC = 1;
	private static final int REMOVE_MOVE_TO_RANGE_END = 2;
	private static final int REMOVE_PROOF_ERR = 3;
	private static final int REMOVE_MOVE_FROM_RANGE_START = 4;
	private static final int REMOVE_INS = 5;
	private static final int REMOVE_M = 6;
	private static final int REMOVE_ACC = 7;
	private static final int REMOVE_DEL = 8;
	private static final int REMOVE_COMMENT_RANGE_END = 9;
	private static final int REMOVE_R = 10;
	private static final int REMOVE_CUSTOM_XML_DEL_RANGE_END = 11;
	private static final int REMOVE_CUSTOM_XML_MOVE_FROM_RANGE_START = 12;
	private static final int REMOVE_PHANT = 13;
	private static final int REMOVE_GROUP_CHR = 14;
	private static final int REMOVE_CUSTOM_XML_DEL_RANGE_START = 15;
	private static final int REMOVE_S_SUB_SUP = 16;
	private static final int REMOVE_MOVE_TO = 17;
	private static final int REMOVE_MOVE_FROM_RANGE_END = 18;
	private static final int REMOVE_CUSTOM_XML = 19;
	private static final int REMOVE_O_MATH_PARA = 20;
	private static final int REMOVE_D = 21;
	private static final int REMOVE_S_SUP = 22;
	private static final int REMOVE_SMART_TAG = 23;
	private static final int REMOVE_PERM_START = 24;
	private static final int REMOVE_MOVE_FROM = 25;
	private static final int REMOVE_S_SUB = 26;
	private static final int REMOVE_NARY = 27;
	private static final int REMOVE_CUSTOM_XML_INS_RANGE_START = 28;
	private static final int REMOVE_CUSTOM_XML_INS_RANGE_END = 29;

	/**
	 * The element removed from; final, so it is fixed for the life of the object.
	 */
	public final CTOMathArgImpl impl;
	/**
	 * Removal code; it is not validated, and any value the switch does not match falls to the
	 * default branch.
	 */
	public final int index;

	public OMathArgRemover(CTOMathArgImpl impl, int index) {
		this.index = index;
		this.impl = impl;
	}

	/**
	 * plenum is the position to remove; it must be an Integer, and any other type throws
	 * ClassCastException before anything is removed.
	 */
	@Override
	public final void accept(Object plenum) {
		// Example: an instance built with code 10 turns accept(2) into removeR(2), which removes
		// the R child at position 2, the third in the list.
		switch (index) {
		case REMOVE_CUSTOM_XML_MOVE_FROM_RANGE_END:
			impl.removeCustomXmlMoveFromRangeEnd((Integer) plenum);
			break;
		case REMOVE_FUNC:
			impl.removeFunc((Integer) plenum);
			break;
		case REMOVE_MOVE_TO_RANGE_END:
			impl.removeMoveToRangeEnd((Integer) plenum);
			break;
		case REMOVE_PROOF_ERR:
			impl.removeProofErr((Integer) plenum);
			break;
		case REMOVE_MOVE_FROM_RANGE_START:
			impl.removeMoveFromRangeStart((Integer) plenum);
			break;
		case REMOVE_INS:
			impl.removeIns((Integer) plenum);
			break;
		case REMOVE_M:
			impl.removeM((Integer) plenum);
			break;
		case REMOVE_ACC:
			impl.removeAcc((Integer) plenum);
			break;
		case REMOVE_DEL:
			impl.removeDel((Integer) plenum);
			break;
		case REMOVE_COMMENT_RANGE_END:
			impl.removeCommentRangeEnd((Integer) plenum);
			break;
		case REMOVE_R:
			impl.removeR((Integer) plenum);
			break;
		case REMOVE_CUSTOM_XML_DEL_RANGE_END:
			impl.removeCustomXmlDelRangeEnd((Integer) plenum);
			break;
		case REMOVE_CUSTOM_XML_MOVE_FROM_RANGE_START:
			impl.removeCustomXmlMoveFromRangeStart((Integer) plenum);
			break;
		case REMOVE_PHANT:
			impl.removePhant((Integer) plenum);
			break;
		case REMOVE_GROUP_CHR:
			impl.removeGroupChr((Integer) plenum);
			break;
		case REMOVE_CUSTOM_XML_DEL_RANGE_START:
			impl.removeCustomXmlDelRangeStart((Integer) plenum);
			break;
		case REMOVE_S_SUB_SUP:
			impl.removeSSubSup((Integer) plenum);
			break;
		case REMOVE_MOVE_TO:
			impl.removeMoveTo((Integer) plenum);
			break;
		case REMOVE_MOVE_FROM_RANGE_END:
			impl.removeMoveFromRangeEnd((Integer) plenum);
			break;
		case REMOVE_CUSTOM_XML:
			impl.removeCustomXml((Integer) plenum);
			break;
		case REMOVE_O_MATH_PARA:
			impl.removeOMathPara((Integer) plenum);
			break;
		case REMOVE_D:
			impl.removeD((Integer) plenum);
			break;
		case REMOVE_S_SUP:
			impl.removeSSup((Integer) plenum);
			break;
		case REMOVE_SMART_TAG:
			impl.removeSmartTag((Integer) plenum);
			break;
		case REMOVE_PERM_START:
			impl.removePermStart((Integer) plenum);
			break;
		case REMOVE_MOVE_FROM:
			impl.removeMoveFrom((Integer) plenum);
			break;
		case REMOVE_S_SUB:
			impl.removeSSub((Integer) plenum);
			break;
		case REMOVE_NARY:
			impl.removeNary((Integer) plenum);
			break;
		case REMOVE_CUSTOM_XML_INS_RANGE_START:
			impl.removeCustomXmlInsRangeStart((Integer) plenum);
			break;
		// Reached for code 29 and for every code outside 0 to 28 alike, so an unknown code removes
		// from the CustomXmlInsRangeEnd list rather than being rejected.
		default:
			impl.removeCustomXmlInsRangeEnd((Integer) plenum);
		}
	}

}

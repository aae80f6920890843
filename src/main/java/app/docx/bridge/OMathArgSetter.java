/*
 * Binds one CTOMathArgImpl to one of sixteen fixed codes and exposes it as a raw BiConsumer that
 * replaces the element at a position in the chosen list of structured math objects, such as
 * radicals, n-ary operators or border boxes. accept routes each call through a switch to one
 * private helper per kind. Each helper unboxes the position, casts the new element to that kind's
 * type and calls the matching setXxxArray on the wrapped element. These kinds do not overlap with
 * those routed by OMathArgArraySetter.
 */
package app.docx.bridge;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.math.CTAcc;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTBar;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTBorderBox;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTBox;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTEqArr;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTF;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTFunc;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTGroupChr;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTLimLow;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTLimUpp;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTNary;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTPhant;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTRad;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTSPre;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTSSubSup;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTSSup;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;

public final class OMathArgSetter implements BiConsumer {

	/**
	 * Codes 0 to 15, used only by this class; their numbering is not shared with the other
	 * OMathArg bridge classes.
	 */
	public static final int SET_FUNC = 0;
	public static final int SET_ACC = 1;
	public static final int SET_PHANT = 2;
	public static final int SET_GROUP_CHR = 3;
	public static final int SET_S_SUB_SUP = 4;
	public static final int SET_S_SUP = 5;
	public static final int SET_NARY = 6;
	public static final int SET_BOX = 7;
	public static final int SET_F = 8;
	public static final int SET_S_PRE = 9;
	public static final int SET_LIM_LOW = 10;
	public static final int SET_BORDER_BOX = 11;
	public static final int SET_BAR = 12;
	public static final int SET_RAD = 13;
	public static final int SET_EQ_ARR = 14;
	public static final int SET_LIM_UPP = 15;

	/**
	 * Wrapped element whose lists are edited; fixed at construction.
	 */
	public final CTOMathArgImpl impl;
	/**
	 * Selected operation code; inside each helper a local int also named index shadows it and
	 * holds the position, not this code.
	 */
	public final int index;

	public OMathArgSetter(CTOMathArgImpl impl, int index) {
		this.index = index;
		this.impl = impl;
	}

	/**
	 * plenum carries the position and omath the replacement element; both are passed unchanged to
	 * the helper chosen by the code.
	 */
	@Override
	public final void accept(Object plenum, Object omath) {
		// Example: an instance built with SET_RAD, code 13, routes accept(0, rad) to
		// setRadElement, which casts rad to CTRad and calls setRadArray(0, rad).
		switch (index) {
		case SET_FUNC:
			setFuncElement(plenum, omath);
			break;
		case SET_ACC:
			setAccElement(plenum, omath);
			break;
		case SET_PHANT:
			setPhantElement(plenum, omath);
			break;
		case SET_GROUP_CHR:
			setGroupChrElement(plenum, omath);
			break;
		case SET_S_SUB_SUP:
			setSSubSupElement(plenum, omath);
			break;
		case SET_S_SUP:
			setSSupElement(plenum, omath);
			break;
		case SET_NARY:
			setNaryElement(plenum, omath);
			break;
		case SET_BOX:
			setBoxElement(plenum, omath);
			break;
		case SET_F:
			setFElement(plenum, omath);
			break;
		case SET_S_PRE:
			setSPreElement(plenum, omath);
			break;
		case SET_LIM_LOW:
			setLimLowElement(plenum, omath);
			break;
		case SET_BORDER_BOX:
			setBorderBoxElement(plenum, omath);
			break;
		case SET_BAR:
			setBarElement(plenum, omath);
			break;
		case SET_RAD:
			setRadElement(plenum, omath);
			break;
		case SET_EQ_ARR:
			setEqArrElement(plenum, omath);
			break;
		// Handles SET_LIM_UPP and every code outside 0 to 14, so an unknown code is treated as 15
		// rather than rejected.
		default:
			setLimUppElement(plenum, omath);
		}
	}

	/**
	 * Each helper has the same two steps: unboxing the Integer throws NullPointerException for a
	 * null plenum and ClassCastException for a non-Integer, and the element cast throws
	 * ClassCastException for a value of another type, so a bad call fails before the wrapped
	 * element changes.
	 */
	private final void setFuncElement(Object plenum, Object omath) {
		final int index = (Integer) plenum;
		final CTFunc func = (CTFunc) omath;

		impl.setFuncArray(index, func);
	}

	private final void setAccElement(Object plenum, Object omath) {
		final int index = (Integer) plenum;
		// Although named func, this local holds a CTAcc; the same name is reused in every helper
		// below for whatever kind is being set.
		final CTAcc func = (CTAcc) omath;

		impl.setAccArray(index, func);
	}

	private final void setPhantElement(Object plenum, Object omath) {
		final int index = (Integer) plenum;
		final CTPhant func = (CTPhant) omath;

		impl.setPhantArray(index, func);
	}

	private final void setGroupChrElement(Object plenum, Object omath) {
		final int index = (Integer) plenum;
		final CTGroupChr func = (CTGroupChr) omath;

		impl.setGroupChrArray(index, func);
	}

	private final void setSSubSupElement(Object plenum, Object omath) {
		final int index = (Integer) plenum;
		final CTSSubSup func = (CTSSubSup) omath;

		impl.setSSubSupArray(index, func);
	}

	private final void setSSupElement(Object plenum, Object omath) {
		final int index = (Integer) plenum;
		final CTSSup func = (CTSSup) omath;

		impl.setSSupArray(index, func);
	}

	private final void setNaryElement(Object plenum, Object omath) {
		final int index = (Integer) plenum;
		final CTNary func = (CTNary) omath;

		impl.setNaryArray(index, func);
	}

	private final void setBoxElement(Object plenum, Object omath) {
		final int index = (Integer) plenum;
		final CTBox func = (CTBox) omath;

		impl.setBoxArray(index, func);
	}

	private final void setFElement(Object plenum, Object omath) {
		final int index = (Integer) plenum;
		final CTF func = (CTF) omath;

		impl.setFArray(index, func);
	}

	private final void setSPreElement(Object plenum, Object omath) {
		final int index = (Integer) plenum;
		final CTSPre func = (CTSPre) omath;

		impl.setSPreArray(index, func);
	}

	private final void setLimLowElement(Object plenum, Object omath) {
		final int index = (Integer) plenum;
		final CTLimLow func = (CTLimLow) omath;

		impl.setLimLowArray(index, func);
	}

	private final void setBorderBoxElement(Object plenum, Object omath) {
		final int index = (Integer) plenum;
		final CTBorderBox func = (CTBorderBox) omath;

		impl.setBorderBoxArray(index, func);
	}

	private final void setBarElement(Object plenum, Object omath) {
		final int index = (Integer) plenum;
		final CTBar func = (CTBar) omath;

		impl.setBarArray(index, func);
	}

	private final void setRadElement(Object plenum, Object omath) {
		final int index = (Integer) plenum;
		final CTRad func = (CTRad) omath;

		impl.setRadArray(index, func);
	}

	private final void setEqArrElement(Object plenum, Object omath) {
		final int index = (Integer) plenum;
		final CTEqArr func = (CTEqArr) omath;

		impl.setEqArrArray(index, func);
	}

	/**
	 * Reached from the default branch, so it also runs for any unknown code.
	 */
	private final void setLimUppElement(Object plenum, Object omath) {
		final int index = (Integer) plenum;
		final CTLimUpp func = (CTLimUpp) omath;

		impl.setLimUppArray(index, func);
	}
}

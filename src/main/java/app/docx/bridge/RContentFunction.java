/*
 * Binds one CTRImpl to one of eight codes and exposes it as a raw Function that, given an Integer
 * position, either returns the existing child at that position or inserts a newly created child
 * there and returns it.
 */
package app.docx.bridge;

import java.util.function.Function;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;

public final class RContentFunction implements Function {

	/**
	 * Codes come in pairs per list, with even 2k reading and odd 2k+1 inserting; for example 4
	 * calls getContinuationSeparatorArray and 5 calls insertNewContinuationSeparator.
	 */
	public static final int GET_BR_ARRAY = 0;
	public static final int INSERT_BR = 1;

	public static final int GET_MONTH_SHORT_ARRAY = 2;
	public static final int INSERT_MONTH_SHORT = 3;

	public static final int GET_CONTINUATION_SEPARATOR_ARRAY = 4;
	public static final int INSERT_CONTINUATION_SEPARATOR = 5;

	public static final int GET_DEL_INSTR_TEXT_ARRAY = 6;
	public static final int INSERT_DEL_INSTR_TEXT = 7;

	public final CTRImpl impl;
	public final int index;

	public RContentFunction(CTRImpl impl, int index) {
		this.index = index;
		this.impl = impl;
	}

	@Override
	public final Object apply(Object plenum) {
		switch (index) {
		case GET_BR_ARRAY:
			return impl.getBrArray((Integer) plenum);
		case INSERT_BR:
			return impl.insertNewBr((Integer) plenum);

		case GET_MONTH_SHORT_ARRAY:
			return impl.getMonthShortArray((Integer) plenum);
		case INSERT_MONTH_SHORT:
			return impl.insertNewMonthShort((Integer) plenum);

		case GET_CONTINUATION_SEPARATOR_ARRAY:
			return impl.getContinuationSeparatorArray((Integer) plenum);
		case INSERT_CONTINUATION_SEPARATOR:
			return impl.insertNewContinuationSeparator((Integer) plenum);

		case GET_DEL_INSTR_TEXT_ARRAY:
			return impl.getDelInstrTextArray((Integer) plenum);
		// Takes code 7 and any other unmatched code, so an unknown code inserts rather than reads.
		default:
			return impl.insertNewDelInstrText((Integer) plenum);
		}
	}

}

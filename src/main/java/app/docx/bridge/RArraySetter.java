/*
 * Binds one CTRImpl to one of four fixed codes and exposes it as a raw BiConsumer that replaces
 * the element at an Integer position in the Br, MonthShort, ContinuationSeparator or DelInstrText
 * list; the codes match RRemover and RSizeSupplier.
 */
package app.docx.bridge;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTEmpty;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTText;

public final class RArraySetter implements BiConsumer {

	public static final int SET_BR_ARRAY = 0;
	public static final int SET_MONTH_SHORT_ARRAY = 1;
	public static final int SET_CONTINUATION_SEPARATOR_ARRAY = 2;
	public static final int SET_DEL_INSTR_TEXT_ARRAY = 3;

	public final CTRImpl impl;
	public final int index;

	public RArraySetter(CTRImpl impl, int index) {
		this.index = index;
		this.impl = impl;
	}

	@Override
	public final void accept(Object plenum, Object value) {
		switch (index) {
		case SET_BR_ARRAY:
			impl.setBrArray((Integer) plenum, (CTBr) value);
			break;
		case SET_MONTH_SHORT_ARRAY:
			impl.setMonthShortArray((Integer) plenum, (CTEmpty) value);
			break;
		case SET_CONTINUATION_SEPARATOR_ARRAY:
			impl.setContinuationSeparatorArray((Integer) plenum, (CTEmpty) value);
			break;
		// Handles code 3 and any unknown code; a CTText value is required here, unlike the CTEmpty
		// of codes 1 and 2.
		default:
			impl.setDelInstrTextArray((Integer) plenum, (CTText) value);
		}

	}

}

/*
 * Binds one CTRImpl to one of four fixed codes and exposes it as a raw Supplier that returns the
 * chosen list's current count as a boxed Integer, read afresh on each call; the codes match
 * RRemover.
 */
package app.docx.bridge;

import java.util.function.Supplier;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;

public final class RSizeSupplier implements Supplier {
	
	public static final int GET_BR_ARRAY_SIZE = 0;
	public static final int GET_MONTH_SHORT_ARRAY_SIZE = 1;
	public static final int GET_CONTINUATION_SEPARATOR_ARRAY_SIZE = 2;
	public static final int GET_DEL_INSTR_TEXT_ARRAY_SIZE = 3;
	
	public final CTRImpl impl;
	public final int index;
	
	public RSizeSupplier(CTRImpl impl, int index) {
		this.index = index;
		this.impl = impl;
	}

	@Override
	public final Object get() {
		int size;
		switch (index) {
		case GET_BR_ARRAY_SIZE:
			size = impl.sizeOfBrArray();
			break;
		case GET_MONTH_SHORT_ARRAY_SIZE:
			size = impl.sizeOfMonthShortArray();
			break;
		case GET_CONTINUATION_SEPARATOR_ARRAY_SIZE:
			size = impl.sizeOfContinuationSeparatorArray();
			break;
		// Code 3 and any unknown code report the DelInstrText count.
		default:
			size = impl.sizeOfDelInstrTextArray();
		}
		
		return size;
	}

}

/*
 * Binds one CTRImpl to one of four fixed codes and exposes it as a raw Consumer that removes the
 * child at the given Integer position from the chosen list; the codes match RArraySetter and
 * RSizeSupplier.
 */
package app.docx.bridge;

import java.util.function.Consumer;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;

public final class RRemover implements Consumer {

	public static final int REMOVE_BR = 0;
	public static final int REMOVE_MONTH_SHORT = 1;
	public static final int REMOVE_CONTINUATION_SEPARATOR = 2;
	public static final int REMOVE_DEL_INSTR_TEXT = 3;

	public final CTRImpl impl;
	public final int index;

	public RRemover(CTRImpl impl, int index) {
		this.index = index;
		this.impl = impl;
	}

	@Override
	public final void accept(Object plenum) {
		switch (index) {
		case REMOVE_BR:
			impl.removeBr((Integer) plenum);
			break;
		case REMOVE_MONTH_SHORT:
			impl.removeMonthShort((Integer) plenum);
			break;
		case REMOVE_CONTINUATION_SEPARATOR:
			impl.removeContinuationSeparator((Integer) plenum);
			break;
		// Code 3 and any unknown code remove from the DelInstrText list.
		default:
			impl.removeDelInstrText((Integer) plenum);
		}
	}

}

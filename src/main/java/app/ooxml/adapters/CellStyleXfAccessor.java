/*
 * Exposes the xf list of one cell-style-xfs element as a Function<Integer, CTXf>, with the mode
 * fixed at construction.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTXf;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellStyleXfsImpl;

public final class CellStyleXfAccessor implements Function<Integer, CTXf> {

	public final int mode;
	public final CTCellStyleXfsImpl target;
	
	public CellStyleXfAccessor(final CTCellStyleXfsImpl target, final int mode) {
		this.mode = mode;
		this.target = target;
	}
	
	@Override
	public final CTXf apply(Integer index) {
		// default is written first but matches only when mode is not 0, so mode 0 reads position
		// index and every other value, negatives included, inserts a new xf there.
		return switch (mode) {
		default -> target.insertNewXf(index);
		case 0 -> target.getXfArray(index);		
		};
	}
	
}

/*
 * Reads or inserts typed items of one shared-items element through a single Function<Integer,
 * Object>, so callers must cast the result to the item type the mode implies.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSharedItemsImpl;

public final class SharedItemsAccessor implements Function<Integer, Object> {

	public final int mode;
	public final CTSharedItemsImpl target;

	public SharedItemsAccessor(final CTSharedItemsImpl target, final int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final Object apply(final Integer index) {
		// Even modes read and odd modes insert, pairing s, b, d, n, m, e in that order; mode 6
		// returns getNArray(index), mode 7 inserts a new n, and the e insert is the default,
		// reached by 11 or any unlisted value.
		return switch (mode) {
		default -> target.insertNewE(index);
		case 0 -> target.getSArray(index);
		case 1 -> target.insertNewS(index);
		case 2 -> target.getBArray(index);
		case 3 -> target.insertNewB(index);
		case 4 -> target.getDArray(index);	
		case 5 -> target.insertNewD(index);
		case 6 -> target.getNArray(index);
		case 7 -> target.insertNewN(index);
		case 8 -> target.getMArray(index);
		case 9 -> target.insertNewM(index);
		case 10 -> target.getEArray(index);		
		};
	}
	
}

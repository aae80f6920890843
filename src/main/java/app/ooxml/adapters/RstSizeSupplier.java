/*
 * Counts rPh children (mode 0) or r children (any other mode) of one CTRstImpl as a
 * Supplier<Integer>, with the size queried anew on every get.
 */
package app.ooxml.adapters;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRstImpl;

public final class RstSizeSupplier implements Supplier<Integer> {
	public final int mode;
	public final CTRstImpl target;

	public RstSizeSupplier(final CTRstImpl target, final int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final Integer get() {
		return switch (mode) {
		default -> target.sizeOfRArray();
		case 0 -> target.sizeOfRPhArray();
		};
	}
}

/*
 * Reports the current count of either map children (mode 0) or schema children (any other mode) of
 * one map-info element as a Supplier<Integer>, queried afresh on every get.
 */
package app.ooxml.adapters;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMapInfoImpl;

public final class MapInfoSizeSupplier implements Supplier<Integer> {
	public final int mode;
	public final CTMapInfoImpl target;

	public MapInfoSizeSupplier(final CTMapInfoImpl target, final int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final Integer get() {
		return switch (mode) {
		default -> target.sizeOfSchemaArray();
		case 0 -> target.sizeOfMapArray();
		};
	}

}

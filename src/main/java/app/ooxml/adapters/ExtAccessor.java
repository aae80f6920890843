/*
 * Adapts the ext children of one extension-list element to Function<Integer, CTExtension>: mode 0
 * reads the ext at an index, and any other mode inserts a new one there.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExtension;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExtensionListImpl;

public final class ExtAccessor implements Function<Integer, CTExtension> {

	public final int mode;
	/**
	 * Not null-checked here, so a null target fails only on the first apply call.
	 */
	public final CTExtensionListImpl target;

	public ExtAccessor(final CTExtensionListImpl target, final int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final CTExtension apply(final Integer index) {
		return switch (mode) {
		default -> target.insertNewExt(index);
		case 0 -> target.getExtArray(index);
		};
	}
}

/*
 * Same read-or-insert shape as DefinedNameAccessor, with the same method names, but bound to a
 * CTExternalDefinedNamesImpl and returning CTExternalDefinedName. Mode 0 reads the entry at the
 * index, and any other mode inserts a new one there.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalDefinedName;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalDefinedNamesImpl;

public final class ExternalDefinedNameAccessor implements Function<Integer, CTExternalDefinedName> {

	public final int mode;
	public final CTExternalDefinedNamesImpl target;

	public ExternalDefinedNameAccessor(final CTExternalDefinedNamesImpl target, final int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final CTExternalDefinedName apply(final Integer index) {
		return switch (mode) {
		default -> target.insertNewDefinedName(index);
		case 0 -> target.getDefinedNameArray(index);
		};
	}

}

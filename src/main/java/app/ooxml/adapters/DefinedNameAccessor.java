/*
 * Gives index-based read or insert access to the defined names of one CTDefinedNamesImpl: mode 0
 * gets the existing entry, and any other mode inserts a new one at the index.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTDefinedName;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDefinedNamesImpl;

public final class DefinedNameAccessor implements Function<Integer, CTDefinedName> {

	public final int mode;
	public final CTDefinedNamesImpl target;
	
	public DefinedNameAccessor(final CTDefinedNamesImpl target, final int mode) {
		this.mode = mode;
		this.target = target;		
	}
	
	@Override
	public final CTDefinedName apply(final Integer index) {
		// A null index is unboxed for either call and throws a NullPointerException before target
		// is used.
		return switch (mode) {
		default -> target.insertNewDefinedName(index);
		case 0 -> target.getDefinedNameArray(index);
		};		
	}
}

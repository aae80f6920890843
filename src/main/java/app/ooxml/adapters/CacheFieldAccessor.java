/*
 * Wraps one cache-fields element as a Function from index to cache field: mode 0 reads the entry
 * already at that index, and any other mode inserts a new cache field there and returns it.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCacheField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldsImpl;

public final class CacheFieldAccessor implements Function<Integer, CTCacheField> {

	public final int mode;
	public final CTCacheFieldsImpl target;

	public CacheFieldAccessor(final CTCacheFieldsImpl target, final int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final CTCacheField apply(final Integer index) {
		return switch (mode) {
		default -> target.insertNewCacheField(index);
		case 0 -> target.getCacheFieldArray(index);
		};
	}

}

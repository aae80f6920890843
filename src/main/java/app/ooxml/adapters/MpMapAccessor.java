/*
 * Reads (mode 0) or inserts (any other mode) the mpMap children, typed CTX, of a single cache
 * field at an index; IndexRemover mode 1 removes from this same list.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTX;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldImpl;

public final class MpMapAccessor implements Function<Integer, CTX> {
		
		public final int mode;
		public final CTCacheFieldImpl target;		
		
		public MpMapAccessor(final CTCacheFieldImpl target, final int mode) {
			this.mode = mode;
			this.target = target;
		}
		
		@Override
		public final CTX apply(final Integer index) {
			return switch (mode) {
			default -> target.insertNewMpMap(index);
			case 0 -> target.getMpMapArray(index);
			};
		}
		
	}

/*
 * Turns one dxfs element into a Function<Integer, CTDxf> that returns the dxf at an index for mode
 * 0, or inserts and returns a new dxf at that index for any other mode.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTDxf;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDxfsImpl;

public final class DxfAccessor implements Function<Integer, CTDxf> {
		public final int mode;
		public final CTDxfsImpl target;
		
		public DxfAccessor(final CTDxfsImpl target, final int mode) {
			this.mode = mode;
			this.target = target;
		}
		
		@Override
		public final CTDxf apply(final Integer index) {
			return switch (mode) {
			default -> target.insertNewDxf(index);
			case 0 -> target.getDxfArray(index);
			};
		}
				
	}

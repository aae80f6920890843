/*
 * Wraps one merge-cells element as a Function<Integer, CTMergeCell>: mode 0 returns the merge cell
 * at an index, and any other mode inserts a new merge cell there and returns it.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTMergeCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMergeCellsImpl;

public final class MergeCellAccessor implements Function<Integer, CTMergeCell> {
		public final int mode;
		public final CTMergeCellsImpl target;
		
		public MergeCellAccessor(final CTMergeCellsImpl target, final int mode) {
			this.mode = mode;
			this.target = target;
		}
		
		@Override
		public final CTMergeCell apply(final Integer index) {
			return switch (mode) {
			default -> target.insertNewMergeCell(index);
			case 0 -> target.getMergeCellArray(index);
			};
		}
	}

/*
 * Adapts one numFmts element to Function<Integer, CTNumFmt>, returning the format at an index for
 * mode 0, or inserting and returning a new one there for any other mode.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTNumFmt;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTNumFmtsImpl;

public final class NumFmtAccessor implements Function<Integer, CTNumFmt> {

	public final int mode;
	public final CTNumFmtsImpl target;

	public NumFmtAccessor(final CTNumFmtsImpl target, final int mode) {
		this.mode = mode;
		this.target = target;
	}
	
	@Override
	public final CTNumFmt apply(final Integer index) {
		return switch (mode) {
		default -> target.insertNewNumFmt(index);
		case 0 -> target.getNumFmtArray(index);
		};
	}
}

/*
 * Adapts one calculation-chain element to Function<Integer, CTCalcCell>, so index-based code can
 * either fetch the existing c entry (mode 0) or insert a fresh one at that index (any other mode).
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCalcCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCalcChainImpl;

public final class CalcChainAccessor implements Function<Integer, CTCalcCell> {

	public final int mode;
	public final CTCalcChainImpl target;

	public CalcChainAccessor(final CTCalcChainImpl target, final int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final CTCalcCell apply(final Integer index) {
		return switch (mode) {
		default -> target.insertNewC(index);
		case 0 -> target.getCArray(index);
		};
	}

}

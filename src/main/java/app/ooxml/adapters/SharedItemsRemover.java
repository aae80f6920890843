/*
 * Removes the item at an index from one of six typed lists of a shared-items element: s, b, d, n,
 * m for modes 0 to 4, and e otherwise. The mode numbers match SharedItemsSetter.
 */
package app.ooxml.adapters;

import java.util.function.Consumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSharedItemsImpl;

public final class SharedItemsRemover implements Consumer<Integer> {

	public final int mode;
	public final CTSharedItemsImpl target;

	public SharedItemsRemover(final CTSharedItemsImpl target, final int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void accept(final Integer index) {
		switch (mode) {
		case 0:
			target.removeS(index);
			break;
		case 1:
			target.removeB(index);
			break;
		case 2:
			target.removeD(index);
			break;
		case 3:
			target.removeN(index);
			break;
		case 4:
			target.removeM(index);
			break;
		default:
			target.removeE(index);
		}
	}

}

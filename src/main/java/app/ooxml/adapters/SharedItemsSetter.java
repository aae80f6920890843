/*
 * Replaces the item at an index in one of six typed lists of a shared-items element, choosing the
 * list by mode in the same order as SharedItemsRemover. accept routes to one private helper per
 * item type, and each helper casts both arguments before calling the matching setter, so the list
 * kind is fixed per instance while the value arrives loosely as Object.
 */
package app.ooxml.adapters;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTBoolean;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTDateTime;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTError;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTMissing;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTNumber;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTString;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSharedItemsImpl;

public final class SharedItemsSetter implements BiConsumer<Integer, Object> {
	
	public final int mode;
	public final CTSharedItemsImpl target;
	
	public SharedItemsSetter(final CTSharedItemsImpl target, final int mode) {
		this.mode = mode;
		this.target = target;
	}
	
	/**
	 * The (int) cast on an Object unboxes through Integer, so a null index throws
	 * NullPointerException and a value of the wrong CT type throws ClassCastException before
	 * target is changed; the other helpers follow the same steps.
	 */
	private final void setStringItem(final Object i, final Object v) {
		final int index = (int) i;
		final CTString str = (CTString) v;
		target.setSArray(index, str);
	}
	
	private final void setBooleanItem(final Object i, final Object v) {
		final int index = (int) i;
		final CTBoolean ctb = (CTBoolean) v;
		target.setBArray(index, ctb);
	}
	
	private final void setDateTimeItem(final Object i, final Object v) {
		final int index = (int) i;
		final CTDateTime dt = (CTDateTime) v;
		target.setDArray(index, dt);
	}
	
	private final void setNumberItem(final Object i, final Object v) {
		final int index = (int) i;
		final CTNumber n = (CTNumber) v;
		target.setNArray(index, n);
	}
	
	private final void setMissingItem(final Object i, final Object v) {
		final int index = (int) i;
		final CTMissing m = (CTMissing) v;
		target.setMArray(index, m);
	}
	
	private final void setErrorItem(final Object i, final Object v) {
		final int index = (int) i;
		final CTError e = (CTError) v;
		target.setEArray(index, e);
	}
	
	@Override
	public final void accept(final Integer i, final Object v) {		
		// Mode 2 expects a CTDateTime and mode 4 a CTMissing; any mode above 4 or below 0 is
		// treated as an error item and needs a CTError.
		switch (mode) {
		case 0:
			setStringItem(i, v);
			break;
		case 1:
			setBooleanItem(i, v);
			break;
		case 2:
			setDateTimeItem(i, v);
			break;
		case 3:
			setNumberItem(i, v);
			break;
		case 4:
			setMissingItem(i, v);
			break;
		default:
			setErrorItem(i, v);
		}		
	}
	
}

/*
 * Exposes the OLE object list of one CTOleObjectsImpl as a Function<Integer, CTOleObject>: mode 0
 * reads the object at an index, and any other mode inserts a new one at that position.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTOleObject;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTOleObjectsImpl;

public final class OleObjectAccessor implements Function<Integer, CTOleObject> {
	
	public final int mode;
	public final CTOleObjectsImpl target;
	
	public OleObjectAccessor(final CTOleObjectsImpl target, final int mode) {
		this.mode = mode;
		this.target = target;
	}
	
	@Override
	public final CTOleObject apply(final Integer index) {
		return switch (mode) {
		default -> target.insertNewOleObject(index);
		case 0 -> target.getOleObjectArray(index);
		};
	}
}

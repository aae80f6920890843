/*
 * Turns an Integer position into a RefBy element of the wrapped CellTypeImpl. Mode 0 fetches the
 * existing element, and any other mode inserts a new one at that position and returns it.
 */
package xml.adapters;

import com.microsoft.schemas.office.visio.x2012.main.impl.CellTypeImpl;

import java.util.function.Function;

public final class CellRefAdapter implements Function {

    public final int          mode;
    public final CellTypeImpl cell;

    public CellRefAdapter(CellTypeImpl cell, int mode) {
        this.mode = mode;
        this.cell = cell;
    }

    @Override
    public final Object apply(Object arg) {
        switch (mode) {
            case 0:  return cell.getRefByArray(((Integer) arg).intValue());
            default: return cell.insertNewRefBy((Integer) arg);
        }
    }
}

/*
 * Maps an Integer position to a Connect element of the wrapped ConnectsTypeImpl. Mode 0 returns
 * the existing entry, and every other mode returns a newly inserted one at that position.
 */
package xml.adapters;

import com.microsoft.schemas.office.visio.x2012.main.impl.ConnectsTypeImpl;

import java.util.function.Function;

public final class ConnectArrayAdapter implements Function {

    public final int              mode;
    public final ConnectsTypeImpl connects;

    public ConnectArrayAdapter(ConnectsTypeImpl connects, int mode) {
        this.mode = mode;
        this.connects = connects;
    }

    @Override
    public final Object apply(Object arg) {
        switch (mode) {
            case 0:  return connects.getConnectArray(((Integer) arg).intValue());
            default: return connects.insertNewConnect((Integer) arg);
        }
    }
}

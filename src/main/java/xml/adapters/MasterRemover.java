/*
 * Removes the element at an Integer position from a MastersTypeImpl: from the Master array in mode
 * 0, and from the MasterShortcut array for any other mode.
 */
package xml.adapters;

import com.microsoft.schemas.office.visio.x2012.main.impl.MastersTypeImpl;

import java.util.function.Consumer;

public final class MasterRemover implements Consumer {

    public final int mode;
    public final MastersTypeImpl masters;

    public MasterRemover(MastersTypeImpl masters, int mode) {
        this.mode = mode;
        this.masters = masters;
    }

    @Override
    public final void accept(Object arg) {
        switch (mode) {
            case 0:  masters.removeMaster(((Integer) arg).intValue()); break;
            default: masters.removeMasterShortcut(((Integer) arg).intValue()); break;
        }
    }
}

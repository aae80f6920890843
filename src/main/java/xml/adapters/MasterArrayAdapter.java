/*
 * Maps an Integer position to an element of a MastersTypeImpl. Modes 0 and 1 get or insert in the
 * Master array, mode 2 gets a MasterShortcut, and every other mode inserts one.
 */
package xml.adapters;

import com.microsoft.schemas.office.visio.x2012.main.impl.MastersTypeImpl;

import java.util.function.Function;

public final class MasterArrayAdapter implements Function {

    public final int              mode;
    public final MastersTypeImpl  masters;

    public MasterArrayAdapter(MastersTypeImpl masters, int mode) {
        this.mode = mode;
        this.masters = masters;
    }

    @Override
    public final Object apply(Object arg) {
        switch (mode) {
            case 0:  return masters.getMasterArray(((Integer) arg).intValue());
            case 1:  return masters.insertNewMaster((Integer) arg);
            case 2:  return masters.getMasterShortcutArray(((Integer) arg).intValue());
            // The default branch also takes negative or out-of-range modes, so any of them inserts
            // a shortcut.
            default: return masters.insertNewMasterShortcut((Integer) arg);
        }
    }
}

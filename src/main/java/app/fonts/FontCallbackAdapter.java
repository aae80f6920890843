/*
 * Adapter that routes a font CacheOutcome by mode. Mode 0 hands it to the wrapped z_2 target,
 * replacing null with a CacheOutcome of -3. Any other mode treats the target as a request key and
 * delivers the outcome to every callback registered under that key in FontLoader.pendingRequests.
 */
package app.fonts;

import app.adid.binding.a_2;

import androidx.appcompat.widget.z_2;

import java.util.ArrayList;

import u.j_2;

public final class FontCallbackAdapter implements a_2 {
    public final Object target;
    public final int mode;

    public FontCallbackAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void accept(Object result) {
        switch (mode) {
            case 0:
                dispatch((CacheOutcome) result);
                return;
            default:
                dispatch((CacheOutcome) result);
                return;
        }
    }

    public final void dispatch(CacheOutcome outcome) {
        switch (mode) {
            case 0:
                CacheOutcome value = outcome;
                if (outcome == null) {
                    value = new CacheOutcome(-3);
                }
                ((z_2) this.target).y(value);
                return;
            default:
                String key = (String) this.target;
                ArrayList<a_2> list;
                // The list is looked up and removed under the shared lock, and a key with no list
                // returns without calling anything. The callbacks then run after the lock is
                // released.
                synchronized (FontLoader.lock) {
                    j_2 pending = FontLoader.pendingRequests;
                    list = (ArrayList) pending.getOrDefault(key, null);
                    if (list == null) {
                        return;
                    }
                    pending.remove(key);
                }
                for (a_2 callback : list) {
                    callback.accept(outcome);
                }
                return;
        }
    }
}

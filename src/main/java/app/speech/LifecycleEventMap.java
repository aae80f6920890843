/*
 * Builds a lookup from Lifecycle.Event ordinals to case numbers: ON_PAUSE gives 1, ON_RESUME 2,
 * ON_DESTROY 3, and every other event 0.
 */
package app.speech;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMap {
    // Maps lifecycle events to switch case indices
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        try {
            map[Lifecycle.Event.ON_PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}

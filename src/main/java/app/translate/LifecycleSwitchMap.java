/*
 * Builds a table indexed by Lifecycle.Event ordinal in which ON_DESTROY maps to 1 and every other
 * event stays 0. The array is sized from values(), so any ordinal indexes within range.
 */
package app.translate;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime; leave it unmapped
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}

/*
 * Holds one Lazy value, computed by StartupTask.ACTION_SEVEN on first access.
 */
package app.translate;

import kotlin.Lazy;
import kotlin.LazyKt;
import app.startup2.StartupTask;

public abstract class LazyScopeHolder {
    public static final Lazy scope = LazyKt.lazy(StartupTask.ACTION_SEVEN);
}

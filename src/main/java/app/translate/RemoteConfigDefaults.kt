package app.translate

import com.google.android.gms.tasks.Task
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The app's remote config flags: their defaults (set on the remote config at start), and the
 * values in use, kept in PrefStore under the same keys once a fetch has been activated.
 */
object RemoteConfigDefaults {
    /** Set once the remote config has been set up in this process. */
    @JvmField
    val initialized = AtomicBoolean(false)

    /** at_ds_choose: 1 takes the DS engine (mode 2) out of the choice; at_preinstall_on: 1 turns the preinstall features on. */
    @JvmField
    val defaultValues: Map<String, Any> = linkedMapOf(
        "at_ds_choose" to 0,
        "at_preinstall_on" to 0
    )

    @JvmStatic
    fun isDsChooseEnabled(): Boolean = PrefStore.getInt("at_ds_choose", 0) != 0

    /** util.FeatureGate's name: while set, the DS engine (mode 2) may not be chosen. */
    @JvmStatic
    fun isRestricted(): Boolean = isDsChooseEnabled()

    @JvmStatic
    fun isPreinstallOff(): Boolean = PrefStore.getInt("at_preinstall_on", 0) == 0

    /**
     * After a fetch is activated: the task's result, when it carries the config values (a map of
     * key to value), is stored for the flags above.
     */
    @JvmStatic
    fun applyRemoteConfig(task: Task<*>) {
        if (!task.isSuccessful) return
        val values = task.result as? Map<*, *> ?: return
        for (key in defaultValues.keys) {
            val value = values[key]?.toString()?.toIntOrNull() ?: continue
            PrefStore.put(value, key)
        }
    }
}

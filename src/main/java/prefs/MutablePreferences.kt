/*
 * Holds preference values in a map keyed by `PreferencesKey` and can be frozen so that no more
 * writes are allowed. `set` checks the frozen flag first, and `EditLambda` sets the flag on the
 * value a transform returns.
 */
package prefs

import androidx.activity.n0_2
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

public class MutablePreferences public constructor(
    public val preferencesMap:  MutableMap<PreferencesKey<*>, Any?>,
    frozen: Boolean
) : Preferences() {
    /**
     * Once set to true, every later `set` call throws `IllegalStateException` from
     * `checkNotFrozen`.
     */
    public val frozen:  AtomicBoolean = AtomicBoolean(frozen)

    public constructor(frozen: Boolean) : this(LinkedHashMap(), frozen)

    override fun <T> get(key: PreferencesKey<T>): T? {
        return preferencesMap[key] as T?
    }

    /**
     * A null value removes the key. A set is stored as an unmodifiable copy, so later changes to
     * the caller's set do not reach the map.
     */
    public fun <T> set(key: PreferencesKey<T>, value: T?) {
        checkNotFrozen()
        if (value == null) {
            checkNotFrozen()
            preferencesMap.remove(key)
        } else {
            preferencesMap[key] = if (value is Set<*>) {
                // Store an unmodifiable copy of the set.
                Collections.unmodifiableSet(value.toSet())
            } else {
                value
            }
        }
    }

    public fun checkNotFrozen() =
        check(!frozen.get()) { "Do mutate preferences once returned to DataStore." }

    /**
     * Equality and the hash use only the map, so a frozen and an unfrozen instance with the same
     * entries are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is MutablePreferences && preferencesMap == other.preferencesMap
    }

    override fun hashCode(): Int {
        return preferencesMap.hashCode()
    }

    override fun toString(): String {
        // Entries are joined as `"{\n" + e1 + ",\n" + e2 + "\n}"`; for example, two entries give
        // three line breaks inside the braces.
        return preferencesMap.entries.joinToString(
            ",\n",
            "{\n",
            "\n}",
            transform = n0_2.x as (Map.Entry<PreferencesKey<*>, Any?>) -> CharSequence
        )
    }
}

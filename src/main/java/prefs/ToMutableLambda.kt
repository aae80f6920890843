package prefs

import java.util.Collections

class ToMutableLambda(val block: suspend (MutablePreferences) -> Unit) : suspend (Preferences) -> MutablePreferences {
    /**
     * The entries are copied into a new map, so changes made by block never touch the input. The
     * input must be a MutablePreferences.
     */
    override suspend fun invoke(prefs: Preferences): MutablePreferences {
        // Work on a mutable, unfrozen copy of the current values.
        val mutablePrefs = MutablePreferences(
            Collections.unmodifiableMap((prefs as MutablePreferences).preferencesMap).toMutableMap(),
            false
        )
        block(mutablePrefs)
        return mutablePrefs
    }
}

package prefs

class EditLambda(
    val block: suspend (Preferences) -> Preferences
) : suspend (Preferences) -> Preferences {
    /**
     * The block must return a MutablePreferences, otherwise the cast throws ClassCastException. It
     * is frozen before the store receives it.
     */
    override suspend fun invoke(prefs: Preferences): Preferences {
        val mutablePrefs = block(prefs)
        // Freeze the result so it can no longer be changed.
        (mutablePrefs as MutablePreferences).frozen.set(true)
        return mutablePrefs
    }
}

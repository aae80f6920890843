package prefs

/** Stored preferences: a value per [PreferencesKey] (MutablePreferences is the one kind). */
abstract class Preferences {
    abstract fun <T> get(key: PreferencesKey<T>): T?
}

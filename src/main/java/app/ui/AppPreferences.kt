package app.ui

import android.content.SharedPreferences

/** The app's SharedPreferences file ("my_preferences"), opened by BaseApplication before anything reads it. */
object AppPreferences {
    lateinit var preferences: SharedPreferences

    /** True while the file is not open (opening it failed or has not happened yet). */
    val disabled: Boolean
        get() = !this::preferences.isInitialized

    val isDisabled: Boolean
        get() = disabled
}

package app.ui

import android.content.SharedPreferences

/** The app's SharedPreferences file ("my_preferences"), opened by BaseApplication before anything reads it. */
object AppPreferences {
    lateinit var preferences: SharedPreferences
}

/*
 * Listens for SharedPreferences changes and calls the stored SwitchSupplier only when the
 * IABTCF_TCString key changes, so the supplier's job runs again for each new TCF string. Both mode
 * branches behave the same, and a null key never matches.
 */
package app.init.animation

import android.content.SharedPreferences

class PreferenceChangeListener(
    readTcString: SwitchSupplier,
    @JvmField val mode: Int,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    @JvmField
    val readTcString: Function0<Any?> = readTcString

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (mode) {
            0 -> {
                // InitActivity's listener
                if (key == "IABTCF_TCString") {
                    readTcString.invoke()
                }
            }
            else -> {
                // SettingsActivity's listener
                if (key == "IABTCF_TCString") {
                    readTcString.invoke()
                }
            }
        }
    }
}

package device

import android.content.Context
import android.provider.Settings
import app.ui.AppPreferences

/** The ids of the device that AdIdStore settles the app's device id from. */
object DeviceIds {

    /** A stored id (the app's preferences), or null when none is stored or preferences are off. */
    @JvmStatic
    fun readValue(context: Context, key: String): String? =
        if (AppPreferences.isDisabled) null else AppPreferences.preferences.getString(key, null)

    /**
     * Whether id can serve: present, not all zeros (the ad id of a user who limits ad tracking),
     * and, for an ad id, in the 36-character UUID form.
     */
    @JvmStatic
    fun isValid(id: String?, isAdId: Boolean): Boolean {
        if (id.isNullOrEmpty()) return false
        if (id.all { it == '0' || it == '-' }) return false
        return !isAdId || id.length == 36
    }

    /** The device's Android id, or null. */
    @JvmStatic
    fun readDeviceId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}

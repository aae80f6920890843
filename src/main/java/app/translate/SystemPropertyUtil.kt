/*
 * Reads Android system properties by reflection on android.os.SystemProperties.get(String), which
 * is looked up once when the object is initialized. The cached Method may be null, and both
 * readers then fall back: the Wi-Fi interface name falls back to "wlan0" and the MIUI check to
 * false. Each reflective call is wrapped in a catch, so a failure gives the fallback rather than
 * an exception.
 */
package app.translate

import android.text.TextUtils
import java.lang.reflect.Method

object SystemPropertyUtil {
    /**
     * Set only by init; null when the class or its get(String) method cannot be found.
     */
    @JvmField
    val systemPropertyGet: Method?

    @JvmStatic
    fun getWifiInterfaceName(): String {
        val method = systemPropertyGet
        if (method != null) {
            val str: String? = try {
                // Invoked with a null receiver because get is static.
                method.invoke(null, "wifi.interface") as String?
            } catch (e: Exception) {
                null
            }
            if (str != null) {
                // Trims every char at or below space, so " wlan1\n" becomes "wlan1"; a blank
                // result falls back to wlan0.
                val trimmed = str.trim { it <= ' ' }
                if (!TextUtils.isEmpty(trimmed)) {
                    return trimmed
                }
                return "wlan0"
            }
        }
        return "wlan0"
    }

    @JvmStatic
    val isMiuiDevice: Boolean
        get() {
            val method = systemPropertyGet
            var str: String = ""
            if (method != null) {
                try {
                    val value = method.invoke(null, "ro.miui.ui.version.name")
                    if (value != null) {
                        str = value.toString().trim { it <= ' ' }
                    }
                } catch (e: Exception) {
                    str = ""
                }
            }
            // Any non-blank value means MIUI; a missing method, a thrown call, a null value or a
            // blank value all give false.
            if (!TextUtils.isEmpty(str)) {
                return true
            }
            return false
        }

    init {
        var propertiesClass: Class<*>? = null
        // Class.forName uses this class's own loader; the system class loader is tried next before
        // giving up with null.
        propertiesClass = try {
            Class.forName("android.os.SystemProperties")
        } catch (e: ClassNotFoundException) {
            try {
                val systemClassLoader = ClassLoader.getSystemClassLoader()
                systemClassLoader.loadClass("android.os.SystemProperties")
            } catch (e2: ClassNotFoundException) {
                null
            }
        }
        var method: Method? = null
        if (propertiesClass != null) {
            method = try {
                propertiesClass.getMethod("get", String::class.java)
            } catch (e: Exception) {
                null
            }
        }
        systemPropertyGet = method
    }
}

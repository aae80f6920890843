package device

import android.content.Context
import app.adid.AdIdStore

/** The device's ids as the app reports them: the device id is AdIdStore's dud, the client id the stored ad id. */
object DeviceUtils {
    @JvmStatic
    fun getDeviceId(context: Context?): String? = context?.let { AdIdStore.getDud(it) }

    @JvmStatic
    fun getClientId(context: Context?): String? = context?.let { AdIdStore.readAdId(it) }
}

package app.network

import app.config.AdConfig
import app.translate.AppHelper

/** Whether the device has a validated internet connection now (AppHelper.isNetworkAvailable). */
object NetworkUtils {
    @JvmStatic
    fun isConnected(): Boolean = AppHelper.isNetworkAvailable(AppHelper.INSTANCE, AdConfig.appContext())

    @JvmStatic
    fun isNetworkAvailable(): Boolean = isConnected()
}

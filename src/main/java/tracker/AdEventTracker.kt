package tracker

import com.google.gson.JsonObject

/**
 * Where the ad events (ad_click, ad_close, ad_show ...) go. AdManager.initAdSdk hands them on to
 * the app's event report.
 */
object AdEventTracker {
    @JvmField
    var reporter: ((JsonObject) -> Unit)? = null

    @JvmStatic
    fun track(event: JsonObject) {
        reporter?.invoke(event)
    }
}

package adbase

import adcore.AdBase

/** Helpers on the ad controllers (adcore.AdBase). */
object BaseAd {
    /** The controller's load ended: its pending state is dropped. */
    @JvmStatic
    fun clearLoading(ad: AdBase) = AdBase.release(ad)
}

/*
 * Reads the BannerAdLoader's info only when its callback is an AdLoadListener.
 */
package ads.mediation

import adlistener.AdLoadListener

fun renderShow(owner: BannerAdLoader) {
    val listener = owner.callback
    if (listener is AdLoadListener) {
        val info = owner.info
    }
}

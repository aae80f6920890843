package ads.mediation

import listener.AdLoadListener

fun renderShow(owner: BannerAdLoader) {
    val listener = owner.callback
    // Callbacks of any other type are ignored.
    if (listener is AdLoadListener) {
        val info = owner.info
    }
}

package app.startup

import ads.mediation.NativeAd2
import android.app.Activity
import android.widget.RelativeLayout
import app.adinfo.AdType
import app.ads4.NativeAdHandler
import app.nativeviews.NativeAdView

/**
 * The native placement as the full-screen native ad activities (OpenAdActivity,
 * InterstitialAdActivity) use it: whether an ad is ready, the scene it is for, and its show with
 * a callback for when it is closed or clicked away.
 */
class NativeAdLoader(private val handler: NativeAdHandler) {
    var scene = ""
        private set

    /** The ready native ad, left in the cache; null if none. */
    fun getNativeAd2(): NativeAd2? = handler.loadedAd() as NativeAd2?

    fun enterScene(scene: String) {
        this.scene = scene
    }

    /** Shows the ready native ad full screen in the container; onDone runs when the user leaves it. */
    fun showNativeAd(
        activity: Activity,
        container: RelativeLayout,
        adView: NativeAdView,
        scene: String,
        type: AdType,
        onDone: () -> Unit
    ): NativeAd2? = handler.showNative(activity, container, adView, scene, type, AdEventHandler(object : AdInteractionListener {
        override fun onAdLoaded() {}
        override fun onAdLoadFailed() {}
        override fun onAdShow() {}
        override fun onAdClick() {
            onDone()
        }
    }, if (type == AdType.OPEN) 4 else 2))
}

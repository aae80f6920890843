/*
 * Moves a TpBannerAd's banner into a new container. It detaches the banner from any current
 * parent, since a view may have only one parent, and calls showAd on it. It then adds the banner
 * at full width, with bannerHeight converted from dp to pixels.
 */
package ads.mediation

import android.content.res.Resources
import android.util.TypedValue
import android.view.ViewGroup

suspend fun showBannerInContainer(bannerInitializer: TpBannerAd, adContainer: ViewGroup) {

    bannerInitializer.banner?.let {
        if (it.parent is ViewGroup) {
            (bannerInitializer.banner?.parent as ViewGroup).removeView(
                bannerInitializer.banner
            )
        }
    }

    bannerInitializer.banner?.showAd()

    // Example: a bannerHeight of 50 at system density 3.0 gives 150 px. toInt drops any fraction.
    // The system display metrics are used, not the container's own resources.
    adContainer.addView(
        bannerInitializer.banner, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                bannerInitializer.bannerHeight.toFloat(),
                Resources.getSystem().displayMetrics
            ).toInt()
        )
    )
}

/** The job TpBannerAd.show starts to put its banner on screen. */
class BannerShowCoroutine(banner: TpBannerAd, container: ViewGroup, completion: kotlin.coroutines.Continuation<*>?) :
    SuspendJob({ showBannerInContainer(banner, container) })

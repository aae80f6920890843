/*
 * Waits 30 ms, then sets the TopOn banner's price with b_2.a from its banner view and passes it to
 * updatePrice. If there is no banner view, it reports 0.0 instead.
 */
package ads.mediation

import com.anythink.core.api.ATAdInfo
import com.facebook.applinks.b_2
import kotlinx.coroutines.delay

suspend fun fetchBannerEcpm(
    bannerAd: TopOnBannerAd,
    pInfo: ATAdInfo,
) {
    delay(30)

    val bannerView = bannerAd.bannerView
    if (bannerView != null) {
        bannerAd.price = b_2.a(bannerView, pInfo, "d")
        bannerAd.updatePrice(bannerAd.price)
    } else {
        bannerAd.updatePrice(0.0)
    }
}

/** The job AdSourceStatusListener starts when TopOn's bid for the banner came in. */
class BannerEcpmCoroutine(bannerAd: TopOnBannerAd, info: ATAdInfo, completion: kotlin.coroutines.Continuation<*>?) :
    SuspendJob({ fetchBannerEcpm(bannerAd, info) })

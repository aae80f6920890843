/*
 * After a 30 ms delay, price2 is computed by b_2.a from the loader's rewarded ad and the TopOn
 * info, then stored on the loader and reported.
 */
package ads.mediation

import com.anythink.core.api.ATAdInfo
import kotlinx.coroutines.delay

suspend fun RewardVideoPriceCoroutine(
    baseAdLoader: BannerAdLoader2,
    aTAdInfo: ATAdInfo
) {
    delay(30)
    val rewardVideoAd = baseAdLoader.rewardAd
    var price2 = 0.0
    if (rewardVideoAd != null) {
        price2 = com.facebook.applinks.b_2.a(rewardVideoAd, aTAdInfo, "d")
        baseAdLoader.price = price2
    }
    // With no rewarded ad, 0.0 is reported and the loader's price stays as it was.
    baseAdLoader.reportBidPrice(price2)
}

/** The job AdSourceStatusListener starts when TopOn's bid for the rewarded ad came in. */
class RewardVideoPriceCoroutine(owner: BannerAdLoader2, info: ATAdInfo, completion: kotlin.coroutines.Continuation<*>?) :
    SuspendJob({ RewardVideoPriceCoroutine(owner, info) })

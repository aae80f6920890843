/*
 * After a 30 ms delay, reports the interstitial's bid price: the value computed for the loaded ad
 * is stored in price and reported, or 0.0 is reported when no ad is held.
 */
package ads.mediation

import com.anythink.core.api.ATAdInfo
import kotlinx.coroutines.delay

suspend fun interstitialDelay(owner: AnythinkInterstitialAd, info: ATAdInfo) {
    delay(30L)
    val ad = owner.interstitialAd
    if (ad != null) {
        owner.price = com.facebook.applinks.b_2.a(ad, info, "f")
        owner.reportBidPrice(owner.price)
    } else {
        owner.reportBidPrice(0.0)
    }
}

/** The job AdSourceStatusListener starts when TopOn's bid for the interstitial came in. */
class InterstitialDelayJob(owner: AnythinkInterstitialAd, info: ATAdInfo, completion: kotlin.coroutines.Continuation<*>?) :
    SuspendJob({ interstitialDelay(owner, info) })

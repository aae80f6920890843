package ads.mediation

import com.anythink.core.api.ATAdInfo
import kotlinx.coroutines.delay

/**
 * Waits briefly, then reports the splash ad's eCPM (0.0 when no splash ad is loaded).
 */
suspend fun SplashAdAdapter.splashEcpmJob(adInfo: ATAdInfo) {
    // splashAd is read after the 30 ms wait, not at call time.
    delay(30L)
    val splashAd = this.splashAd
    if (splashAd != null) {
        // The computed value is stored in ecpm before being reported.
        price = com.facebook.applinks.b_2.a(splashAd, adInfo, "c")
        reportEcpm(price)
    } else {
        reportEcpm(0.0)
    }
}

/** The job AdSourceStatusListener starts when TopOn's bid for the splash came in. */
class SplashEcpmJob(owner: SplashAdAdapter, info: ATAdInfo, completion: kotlin.coroutines.Continuation<*>?) :
    SuspendJob({ owner.splashEcpmJob(info) })

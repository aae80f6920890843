package ads.mediation

import com.google.gson.internal.f_2

/*
 * What BaseAd hands to its listener (BaseAd.callback) on the main thread, and to its session.
 */

/** A bid result came in for the ad: its price is known. */
fun BidResultCoroutine(ad: BaseAd, result: BidResult) {
    ad.callback?.onEvent(ad.info)
}

/** The ad's price was reported. */
fun BidPriceCoroutine(ad: BaseAd, price: Double) {
    ad.callback?.onEvent(ad.info)
}

/** kind 1: the rewarded ad was watched to the end. */
fun notifyAdCoroutine(ad: BaseAd, kind: Int) {
    if (kind == 1) ad.callback?.onAdReward()
}

/** The ad is on screen. */
fun WinCoroutine(ad: BaseAd) {
    ad.callback?.onAdShown(ad.info)
}

/** The ad could not be shown. */
fun ErrorCoroutine(ad: BaseAd, code: Int, message: String) {
    ad.callback?.onAdShowFailed(ad.info, f_2(code, message))
}

/** A new ad is ready in the session's cache: a waiting TopOn custom adapter hears its price. */
fun ShowCoroutine(session: AdSession2, info: app.adinfo.AdInfo) {
    AdSession2.refreshState(session)
    session.notifyReadyStateChanged()
}

fun ClickCoroutine(ad: BaseAd) {
    ad.callback?.onAdClicked(ad.info)
}

fun CloseCoroutine(ad: BaseAd) {
    ad.callback?.onAdClosed(ad.info)
}

/** A rewarded ad of a released session was shown: the session loads again. */
fun FilterCoroutine(session: AdSession2) {
    session.reload(false)
}

/** A rewarded ad of a released session failed to show: the session loads again. */
fun FilterCoroutine2(session: AdSession2) {
    session.reload(false)
}

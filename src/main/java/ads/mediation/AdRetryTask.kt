package ads.mediation

import app.ads4.AdRequester
import callback.LoadCallback
import kotlinx.coroutines.delay
import random.RandomBase
import vision.text.TextEntity

/**
 * Waits a random 2 to 20 minutes, or 20 to 40 s when shortDelayEnabled, then requests again. The
 * cast throws if owner is not an AdRequester.
 */
suspend fun TextEntity.scheduleRequest(reschedule: Boolean, callback: LoadCallback) {
    val delayTime = RandomBase.nextLongBetween(
        120 * 1000L,
        20 * 60 * 1000L
    )
    val finalDelay = if (AdConfigFlags.shortDelayEnabled) {
        RandomBase.nextLongBetween(
            20 * 1000L,
            40 * 1000L
        )
    } else {
        delayTime
    }
    delay(finalDelay)
    (owner as AdRequester).requestAd(text, reschedule, callback)
}

/*
 * Waits a random time and then asks the entity's owner to request an ad for its text, reusing
 * reschedule and callback. AdRetryTask runs this wait-then-request as a SuspendJob. The cast on
 * owner throws if owner is not an AdRequester.
 */
package ads.mediation

import loader.AdLoader as AdRequester
import ads.mediation.AdConfigManager as AdConfigFlags
import callback.LoadCallback
import kotlinx.coroutines.delay
import kotlin.random.Random
import vision.text.TextEntity

suspend fun TextEntity.scheduleRequest(reschedule: Boolean, callback: LoadCallback) {
    // The upper bound is exclusive, so the default wait is 120000 ms up to just under 1200000 ms,
    // that is 2 to 20 minutes.
    val delayTime = Random.nextLong(
        120 * 1000L,
        20 * 60 * 1000L
    )
    // When shortDelayEnabled is set, the longer draw is discarded and the wait is 20 to 40
    // seconds.
    val finalDelay = if (AdConfigFlags.shortDelayEnabled) {
        Random.nextLong(
            20 * 1000L,
            40 * 1000L
        )
    } else {
        delayTime
    }
    delay(finalDelay)
    (owner as AdRequester).requestAd(text, reschedule, callback)
}

/** The deferred request TextEntity.requestAd starts at the top of the hour. */
class AdRetryTask(
    entity: TextEntity,
    reschedule: Boolean,
    callback: LoadCallback,
    completion: kotlin.coroutines.Continuation<*>?
) : SuspendJob({ entity.scheduleRequest(reschedule, callback) })

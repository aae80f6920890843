package app.receiver

import app.ads2.AdPushManager

suspend fun retryBoolCoroutine() {
    val adPushManager = AdPushManager
    val morningResult = adPushManager.INSTANCE.adPushHr(0)
    // Refreshes only when checkState(0) reports false; true does nothing.
    if (!morningResult) {

        adPushManager.INSTANCE.loadAdPushAf(false)

    }
}

/** retryBoolCoroutine as a launch block (TaskRunnable's retry, id 1). */
class RetryBoolCoroutine(completion: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = retryBoolCoroutine()
}

package app.handlers

import app.ads2.AdPushManager

/**
 * Requests the ad push load with hour argument 1.
 */
suspend fun applyModeOne() {
    AdPushManager.INSTANCE.adPushHr(1)
}

/** applyModeOne as a launch block (androidx.activity.n0_2's debug-screen button). */
class ApplyModeOneCoroutine(completion: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = applyModeOne()
}

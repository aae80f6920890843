package app.handlers

import app.ads2.AdPushManager

/**
 * Passes true to showAdPush and does nothing else.
 */
suspend fun applyPreinstall() {
    AdPushManager.showAdPush(true)
}

/** applyPreinstall as a launch block (androidx.activity.n0_2's debug-screen button). */
class ApplyPreinstallCoroutine(completion: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = applyPreinstall()
}

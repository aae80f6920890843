package app.receiver

import app.ads2.AdPushManager

/**
 * Always passes false to syncState; callers cannot choose the flag.
 */
suspend fun pollBoolCoroutine() {
    AdPushManager.INSTANCE.loadAdPushEv(false)
}

/** pollBoolCoroutine as a launch block (androidx.activity.m_2 kind 8: the system dialogs were closed). */
class PollBoolCoroutine(completion: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = pollBoolCoroutine()
}

package app.receiver

import app.ads2.AdPushManager

/**
 * Always passes false to syncState; callers cannot choose the flag.
 */
suspend fun pollBoolCoroutine() {
    AdPushManager.INSTANCE.loadAdPushEv(false)
}

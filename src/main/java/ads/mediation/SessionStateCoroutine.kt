/*
 * Records AdManager init progress from the kind of the session's callback. Kind 1 sets
 * firstInitDone and any kind other than 0, 1 or 2 sets secondInitDone, each followed by
 * checkReady. Kinds 0 and 2 and a null callback change nothing, and a callback of another type
 * makes the cast throw.
 */
package ads.mediation

import app.requests.RequestBodies as SdkInitCallback
import app.startup.AdManager

suspend fun updateSessionState(
    pair: AdSession2,
) {
    val callback = pair.callback
    if (callback != null) {
        // 按回调种类标记对应的初始化完成状态
        when ((callback as SdkInitCallback).kind) {
            0, 2 -> {
            }
            1 -> {
                AdManager.firstInitDone = true
                AdManager.checkReady()
                if (AdManager.startState == 0 && "IAD_PUB_PLACEHOLDER" == null) {
                    AdManager.startState = 1
                    AdManager.start()
                }
            }
            else -> {
                AdManager.secondInitDone = true
                AdManager.checkReady()
            }
        }
    }
}

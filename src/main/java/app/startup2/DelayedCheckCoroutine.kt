/*
 * Coroutine block calling AdPushManager.showAdPush(false); launched on the background transition.
 */
package app.startup2

import app.ads2.AdPushManager
import kotlinx.coroutines.CoroutineScope

class DelayedCheckCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AdPushManager.showAdPush(false)
    }
}

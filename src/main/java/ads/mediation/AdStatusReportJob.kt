/*
 * Reacts to an ad session's status: it looks up the session's cached entity, reads the listener's
 * kind and updates the shared AdManager state for the open ad.
 */
package ads.mediation

import app.startup.AdManager
import app.requests.RequestBodies as AdStatusCallback

fun reportAdStatus(session: AdSession2) {
    val entity = session.adCache.find(session.sessionId)
    val callback = session.listener
    // Nothing happens without a listener, and kinds 0 and 2 also return at once.
    if (entity != null) {
        when {
            callback == null -> return
            else -> when ((callback as AdStatusCallback).kind) {
                1 -> {
                    AdManager.openShowDone = true
                    AdManager.onOpenAdComplete()
                    if (AdManager.pendingCount == 0 &&
                        "IAD_PUB_1004437" == entity.info?.unitId
                    ) {
                        // pendingCount is set to 1 before preloadOpen, so another report while it
                        // is nonzero does not preload again.
                        AdManager.pendingCount = 1
                        AdManager.preloadOpen()
                    }
                }

                0, 2 -> return
                else -> {
                    AdManager.openLoadDone = true
                    AdManager.onOpenAdComplete()
                }
            }
        }
    } else if (callback != null) {
        when ((callback as AdStatusCallback).kind) {
            1 -> {
                AdManager.openShowDone = true
                val sceneId = AdManager.openSceneId
                AdManager.onOpenAdComplete()
                if (AdManager.pendingCount == 0 &&
                    "IAD_PUB_1004437" == null
                ) {
                    AdManager.pendingCount = 1
                    AdManager.preloadOpen()
                }
            }

            0, 2 -> return
            else -> {
                AdManager.openLoadDone = true
                AdManager.onOpenAdComplete()
            }
        }
    }
}

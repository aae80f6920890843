package app.startup

import app.translate.KeyedJobRegistry
import app.translate.SyncAccountRequest

/**
 * The event is keyed by the request's class name and carries AdManager.openSceneId.
 */
suspend fun bootstrapSyncCoroutine() {
    KeyedJobRegistry.sendKeyedEvent(
        SyncAccountRequest::class.java.name,
        SyncAccountRequest(AdManager.openSceneId)
    )
}

/** The job AdEventHandler starts when a native open ad shows. */
class BootstrapSyncCoroutine(completion: kotlin.coroutines.Continuation<*>?) :
    ads.mediation.SuspendJob({ bootstrapSyncCoroutine() })

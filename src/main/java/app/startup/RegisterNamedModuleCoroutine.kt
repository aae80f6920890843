/*
 * Sends a NotificationHelper built from the given name to KeyedJobRegistry, keyed by the
 * NotificationHelper class name; RegisterNamedModuleCoroutine runs this as a SuspendJob.
 */
package app.startup

import app.translate.KeyedJobRegistry
import app.translate.NotificationHelper

suspend fun registerNamedModuleCoroutine(moduleName: String) {
    KeyedJobRegistry.sendKeyedEvent(
        NotificationHelper::class.java.name,
        NotificationHelper(moduleName)
    )
}

/** The job AdEventHandler starts with the ad id. */
class RegisterNamedModuleCoroutine(name: String, completion: kotlin.coroutines.Continuation<*>?) :
    ads.mediation.SuspendJob({ registerNamedModuleCoroutine(name) })

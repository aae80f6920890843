/*
 * Fallback for ConsentManager: after two seconds, reports a null result unless consent was already
 * handled.
 */
package app.startup

import kotlinx.coroutines.delay

suspend fun consentTimeoutCoroutine(
    manager: ConsentManager,
    listener: AdResultCallback
) {
    delay(2000)
    if (manager.consentHandled) return
    manager.consentHandled = true
    listener.onResult(null)
}

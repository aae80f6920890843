/*
 * Sends a TranslateHelper built from the given name to KeyedJobRegistry, keyed by the
 * TranslateHelper class name; RegisterNamedDataCoroutine runs this as a SuspendJob.
 */
package app.startup

import app.translate.KeyedJobRegistry
import app.translate.TranslateHelper

suspend fun registerNamedDataCoroutine(dataName: String) {
    KeyedJobRegistry.sendKeyedEvent(
        TranslateHelper::class.java.name,
        TranslateHelper(dataName)
    )
}

/** The job AdEventHandler starts with the ad id. */
class RegisterNamedDataCoroutine(name: String, completion: kotlin.coroutines.Continuation<*>?) :
    ads.mediation.SuspendJob({ registerNamedDataCoroutine(name) })

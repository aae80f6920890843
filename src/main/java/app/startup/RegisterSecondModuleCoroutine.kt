/*
 * Sends a new SignalEvent to KeyedJobRegistry, keyed by the SignalEvent class name.
 */
package app.startup

import app.translate.KeyedJobRegistry
import app.translate.SignalEvent

suspend fun registerSecondModuleCoroutine() {
    KeyedJobRegistry.sendKeyedEvent(
        SignalEvent::class.java.name,
        SignalEvent()
    )
}

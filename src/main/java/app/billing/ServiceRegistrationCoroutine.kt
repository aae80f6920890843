package app.billing

import app.translate.KeyedJobRegistry
import app.translate.RegistrationEvent

/** Sends a new [RegistrationEvent] to the registry, keyed by its class name. */
suspend fun sendRegistrationEvent() {
    val event = RegistrationEvent()
    // The key is the class name, so every call uses the same key.
    KeyedJobRegistry.sendKeyedEvent(event::class.java.name, event)
}

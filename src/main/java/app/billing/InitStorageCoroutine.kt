package app.billing

import app.translate.KeyedJobRegistry
import app.translate.PendingTask

/**
 * Hands a new [PendingTask] to the registry under its class name.
 */
suspend fun initStorage() {
    // The key is the fully qualified class name. Each call sends a new instance.
    KeyedJobRegistry.sendKeyedEvent(PendingTask::class.java.name, PendingTask())
}

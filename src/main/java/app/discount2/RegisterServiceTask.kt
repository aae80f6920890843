/*
 * Sends a new VipStatusEvent through KeyedJobRegistry, keyed by its class name.
 */
package app.discount2

import app.translate.KeyedJobRegistry
import app.translate.VipStatusEvent as RegisterService

suspend fun RegisterServiceTask() {
    KeyedJobRegistry.sendKeyedEvent(RegisterService::class.java.name, RegisterService())
}

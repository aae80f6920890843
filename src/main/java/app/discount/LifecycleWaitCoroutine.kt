/*
 * Collects VipStatusEvent through KeyedJobRegistry, keyed by its class name and bound to the
 * dialog's lifecycle, and passes each event to ClickHandler index 0.
 */
package app.discount

import app.translate.KeyedJobRegistry
import app.translate.VipStatusEvent
import kotlinx.coroutines.CoroutineScope

class LifecycleWaitCoroutine(
    private val owner: ModelPickerDialog
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        KeyedJobRegistry.collectOnLifecycle(owner.lifecycle, VipStatusEvent::class.java.name, ClickHandler(owner, 0))
    }
}

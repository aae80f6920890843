package app.discount

import app.util.EventBus
import app.util.PurchaseEvent
import kotlinx.coroutines.CoroutineScope

class LifecycleWaitCoroutine(
    private val owner: ModelPickerDialog
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Observation is tied to the dialog lifecycle. Index 0 picks the event branch.
        EventBus.observe(owner.lifecycle, PurchaseEvent::class.java.name, ClickHandler(owner, 0))
    }
}

/*
 * Suspends until the enqueued call's whole response arrives (ResponseCallback mode 1), then emits
 * it to the collector; cancellation is passed to CancelHandler with this call.
 */
package app.coroutine

import kotlinx.coroutines.flow.FlowCollector as ConflatedHandler
import app.network.CallbackAdapter
import app.network.CancelHandler
import retrofit2.Call as RequestSource
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun RequestSource<Any>.SuspendFallback(handler: ConflatedHandler<Any>) {
    handler.emit(suspendCancellableCoroutine<Any> {
        enqueue(CallbackAdapter(ResponseCallback(it, 1), it))
        it.invokeOnCancellation(CancelHandler(this, 3))
    })
}

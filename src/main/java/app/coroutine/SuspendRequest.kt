/*
 * Suspends until the enqueued call's body arrives (ResponseCallback mode 0), then emits it; a
 * failed status or null body resumes with an exception, so nothing is emitted.
 */
package app.coroutine

import kotlinx.coroutines.flow.FlowCollector as ConflatedHandler
import app.network.CallbackAdapter
import app.network.CancelHandler
import retrofit2.Call as RequestSource
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun RequestSource<Any>.SuspendRequest(handler: ConflatedHandler<Any>) {
    handler.emit(suspendCancellableCoroutine<Any> {
        enqueue(CallbackAdapter(ResponseCallback(it, 0), it))
        it.invokeOnCancellation(CancelHandler(this, 3))
    })
}

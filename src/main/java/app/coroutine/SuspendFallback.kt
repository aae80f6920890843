package app.coroutine

import app.channel.conflated.ConflatedHandler
import app.network.CallbackAdapter
import app.network.CancelHandler
import app.network.RequestSource
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun RequestSource.SuspendFallback(handler: ConflatedHandler<Any>) {
    handler.emit(suspendCancellableCoroutine<Any> {
        // Mode 1 emits the whole successful response instead of only its body.
        enqueue(CallbackAdapter(ResponseCallback(it, 1), it))
        // Cancelling the suspended caller invokes CancelHandler with this source.
        it.invokeOnCancellation(CancelHandler(this, 3))
    })
}

package app.os

import android.os.OutcomeReceiver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** An OutcomeReceiver that resumes [continuation] with the result or the error. */
class OutcomeAdapter<T>(private val continuation: CancellableContinuation<T>) : OutcomeReceiver<Any?, Throwable> {
    @Suppress("UNCHECKED_CAST")
    override fun onResult(result: Any?) {
        continuation.resume(result as T)
    }

    override fun onError(error: Throwable) {
        continuation.resumeWithException(error)
    }
}

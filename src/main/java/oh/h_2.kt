/*
 * Resumes at most once by moving an atomic state from UNDECIDED either to an Outcome, when resumed
 * before u(), or to SUSPENDED, when u() comes first. From SUSPENDED, the next resume goes to
 * RESUMED and is passed on to the delegate. v() registers a handler on the job that resumes with
 * the cancellation, and the first resume disposes of that handler.
 */
package oh

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A continuation resumed at most once, that may be resumed before its coroutine suspends
 * (kotlinx's CancellableContinuationImpl as app.channel.conflated.ReceiverSlot uses it):
 * v() = cancel with the job, u() = the result now, or COROUTINE_SUSPENDED to wait for it.
 */
class h_2<T>(private val resumeMode: Int, private val delegate: Continuation<T>) : Continuation<T> {
    private val state = AtomicReference<Any?>(UNDECIDED)
    private val handle = AtomicReference<DisposableHandle?>(null)

    override val context: CoroutineContext get() = delegate.context

    @OptIn(InternalCoroutinesApi::class)
    fun v() {
        val job = context[Job] ?: return
        // The handler acts only when the job ends with a cause, so a job that finishes normally
        // resumes nothing.
        handle.set(job.invokeOnCompletion { cause -> if (cause != null) resumeWith(Result.failure(job.getCancellationException())) })
    }

    override fun resumeWith(result: Result<T>) {
        // Looping retries when a compareAndSet loses a race with u() or with another resume.
        while (true) {
            val current = state.get()
            when {
                current === UNDECIDED -> if (state.compareAndSet(UNDECIDED, Outcome(result))) {
                    handle.getAndSet(null)?.dispose()
                    return
                }
                // The coroutine is already waiting, so the result goes straight to the delegate.
                current === SUSPENDED -> if (state.compareAndSet(SUSPENDED, RESUMED)) {
                    handle.getAndSet(null)?.dispose()
                    delegate.resumeWith(result)
                    return
                }
                else -> return
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun u(): Any? {
        // If u() loses this race, resumeWith has already stored an Outcome, so its value is
        // returned or its exception is thrown.
        if (state.compareAndSet(UNDECIDED, SUSPENDED)) return COROUTINE_SUSPENDED
        val outcome = state.get() as Outcome<T>
        return outcome.result.getOrThrow()
    }

    private class Outcome<T>(val result: Result<T>)

    private companion object {
        val UNDECIDED = Any()
        val SUSPENDED = Any()
        val RESUMED = Any()
    }
}

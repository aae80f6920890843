package app.state

import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext

/**
 * Its key is the same MonotonicFrameClock.Key that FrameClockKey returns, so either
 * element replaces the other in a context.
 */
object FrameClock : MonotonicFrameClock {
    /**
     * Choreographer.getInstance() is per-thread, so it is fetched on the main thread; first access
     * blocks the caller until main runs it.
     */
    private val choreographer = runBlocking(Dispatchers.Main.immediate) { Choreographer.getInstance() }

    /** Runs onFrame with the next frame's time, in the choreographer's callback. */
    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R =
        suspendCancellableCoroutine { continuation ->
            val callback = Choreographer.FrameCallback { continuation.resumeWith(runCatching { onFrame(it) }) }
            choreographer.postFrameCallback(callback)
            continuation.invokeOnCancellation { choreographer.removeFrameCallback(callback) }
        }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, this)

    override val key: CoroutineContext.Key<*>
        get() = MonotonicFrameClock.Key
}

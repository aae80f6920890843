/*
 * A second clock element with FrameClock's key that forwards every frame wait to FrameClock, so
 * both deliver the same frames.
 */
package app.state

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.CoroutineContext

object FrameClockKey : MonotonicFrameClock {
    /** The frames are FrameClock's. */
    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = FrameClock.withFrameNanos(onFrame)

    override val key: CoroutineContext.Key<*>
        get() = MonotonicFrameClock.Key
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, this)

}

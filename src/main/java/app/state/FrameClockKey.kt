package app.state

import app.translate.WebViewCompatStub
import kotlin.coroutines.CoroutineContext

/**
 * Shares its key with FrameClock, so adding one to a context replaces the other.
 */
object FrameClockKey : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = WebViewCompatStub.frameClockKey
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, this)

}

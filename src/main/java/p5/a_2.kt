/*
 * Both overloads of n forward to CoroutineLauncher.launch. One takes the block as a raw Function2
 * with a continuation, and the other takes a suspend lambda.
 */
package p5

import app.launcher.CoroutineLauncher
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The launch helper: n(...) is CoroutineLauncher.launch under its short name. */
object a_2 {

    @JvmStatic
    fun n(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: Int,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int
    ): Job = CoroutineLauncher.launch(scope, context, start, block, mask)

    /**
     * A suspend receiver lambda erases to the same Function2 type on the JVM, so this overload
     * needs its own JvmName. Its mask moves ahead of the block in the launcher call.
     */
    @JvmStatic
    @JvmName("nSuspend")
    fun n(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: Int,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = CoroutineLauncher.launch(scope, context, start, mask, block)
}

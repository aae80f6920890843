/*
 * Starts a coroutine in a scope from Java-style arguments. Both public entry points go through
 * launchSuspend, which turns mask and start into the context and CoroutineStart that scope.launch
 * takes.
 */
package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * launch with the argument list of Kotlin's default-argument form: start is a CoroutineStart
 * ordinal, and bit 1 of mask takes the default context, bit 2 the default start.
 */
object CoroutineLauncher {

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: Int,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int
    ): Job = launchSuspend(scope, context, start, block as suspend CoroutineScope.() -> Unit, mask)

    @JvmStatic
    @JvmName("launchSuspend")
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        start: Int = 0,
        mask: Int = 3,
        block: suspend CoroutineScope.() -> Unit
    ): Job = launchSuspend(scope, context, start, block, mask)

    private fun launchSuspend(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: Int,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job {
        // A null context also falls back to EmptyCoroutineContext, so launch never receives null.
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        // Without bit 2, start indexes CoroutineStart.values(), so mask 1 with start 1 gives LAZY;
        // an index out of range throws.
        val mode = if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.values()[start]
        return scope.launch(ctx, mode, block)
    }
}

/*
 * A Flow whose collect behaves according to which constructor ran. Built from a c0_2 (n = 0), it
 * collects that flow through a v_2 of kind 0. Built from a suspend block (n = 1), it runs the
 * block against an m_2 made from the collector and the current coroutine context.
 */
package l1

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import sb.c0_2
import app.flow.m_2

class w_2 : Flow<Any?> {
    @JvmField
    val n: Int

    @JvmField
    val u: Any

    constructor(u: suspend (FlowCollector<Any?>) -> Unit) {
        n = 1
        this.u = u
    }

    constructor(u: c0_2) {
        n = 0
        this.u = u
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (n) {
            // Collects the wrapped flow, passing each state through v_2
            0 -> (u as Flow<Any?>).collect(v_2(collector, 0))
            else -> {
                // s() is called in finally, so it runs whether the block returns normally or
                // throws.
                val safeCollector = m_2(collector, coroutineContext)
                try {
                    (u as suspend (FlowCollector<Any?>) -> Unit).invoke(safeCollector)
                } finally {
                    safeCollector.s()
                }
            }
        }
    }
}

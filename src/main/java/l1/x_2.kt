/*
 * Reads the current l0_2 from z.g.h(), and reports any state that is not a c_2 to z.i.j, wrapped
 * in n_2. It then collects into the given collector a w_2 built over c0_2 from z.g and t_2(state,
 * null).
 */
package l1

import kotlinx.coroutines.flow.FlowCollector
import sb.c0_2

class x_2(@JvmField val z: k0) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val state = z.g.h() as l0_2
        if (state !is c_2) {
            z.i.j(n_2(state))
        }
        val lambda = t_2(state, null)
        val source = c0_2(z.g, lambda, 1)
        val flow = w_2(source)
        flow.collect(collector)
    }
}

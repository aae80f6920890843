/*
 * Handles each emitted value according to n. For 0 it unwraps an l0_2 state and emits the result
 * to the FlowCollector held in u; for 1 it passes the value to the function in u; for any other n
 * it stores the value as a p_2 in the c field of the f0_2 in u.
 */
package l1

import kotlinx.coroutines.flow.FlowCollector
import sb.f0_2
import sb.p_2

// Several small collectors share this class; n picks the one that runs.
class v_2(o: Any, i: Int) : FlowCollector<Any?> {
    @JvmField
    val n: Int = i

    @JvmField
    val u: Any = o

    override suspend fun emit(value: Any?) {
        when (n) {
            0 -> {
                val downstream = u as FlowCollector<Any?>
                // Only a c_2 lets a value through, as its a. j_2 and i_2 rethrow their a, and m0_2
                // throws IllegalStateException, so the downstream collector receives nothing for
                // those states.
                val mapped = when (val state = value as l0_2) {
                    is j_2 -> throw state.a
                    is i_2 -> throw state.a
                    is c_2 -> state.a
                    is m0_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542".toString())
                    else -> throw NoWhenBranchMatchedException()
                }
                downstream.emit(mapped)
            }
            1 -> (u as Function1<Any?, Any?>).invoke(value)
            else -> (u as f0_2).c.set(value as p_2)
        }
    }
}

package sh

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * A flow with collector slots (kotlinx's AbstractSharedFlow in the shrunk shape that
 * app.channel.conflated.ConflatedChannel extends): n = the slots, e() makes one, f() the first
 * array, d() takes a free slot for a collector, g(slot) gives it back and resumes whoever waited.
 */
abstract class b_2<S : c_2<*>> {
    @JvmField
    var n: Array<S?>? = null

    private var slotCount = 0
    private var nextIndex = 0

    abstract fun e(): S

    abstract fun f(): Array<S?>

    @Suppress("UNCHECKED_CAST")
    fun d(): S = synchronized(this) {
        var slots = n ?: f().also { n = it }
        if (slotCount >= slots.size) {
            slots = slots.copyOf(2 * slots.size).also { n = it }
        }
        var index = nextIndex
        var slot: S
        while (true) {
            slot = slots[index] ?: e().also { slots[index] = it }
            index++
            if (index >= slots.size) index = 0
            if ((slot as c_2<Any?>).a(this)) break
        }
        nextIndex = index
        slotCount++
        slot
    }

    @Suppress("UNCHECKED_CAST")
    fun g(slot: S) {
        val resumes = synchronized(this) {
            slotCount--
            if (slotCount == 0) nextIndex = 0
            (slot as c_2<Any?>).b(this)
        }
        for (cont in resumes) cont?.resume(Unit)
    }
}

/** A collector's slot: a(flow) claims it when free, b(flow) frees it and returns what to resume. */
abstract class c_2<F> {
    abstract fun a(flow: F): Boolean

    abstract fun b(flow: F): Array<Continuation<Unit>?>
}

/** A flow that can take a context, a buffer capacity and an overflow policy (kotlinx's FusibleFlow). */
interface j_2<T> {
    fun b(context: kotlin.coroutines.CoroutineContext, capacity: Int, overflow: qh.a_2): rh.b_2<T>
}

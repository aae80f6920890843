/*
 * Holds one current value and lets coroutines collect its changes, each collector parked in a
 * ReceiverSlot. updateValue replaces the value and walks the slots to flag or resume collectors. c
 * loops, emitting the value whenever it differs from the last one it emitted, then suspends in its
 * slot until flagged. null is stored as ef.b_2.a and mapped back on read, and a slow collector
 * only sees the latest value.
 */
package app.channel.conflated

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.Volatile

import oh.g1_2
import oh.p1_2

import app.translate.j3_2

class ConflatedChannel(value: Any?) : sh.b_2<ReceiverSlot>(), rh.o_2<Any?>, rh.b_2<Any?>, sh.j_2<Any?> {

    @Volatile
    private var _state: Any? = value

    // 版本号,一般为偶数,奇数时表示修改中
    @JvmField
    var version = 0

    // 取当前值，空值占位符还原为 null
    fun getValue(): Any? {
        val state = stateUpdater.get(this)
        return if (state === ef.b_2.a) null else state
    }

    // 更新值，并唤醒所有插槽中等待的收集者
    fun updateValue(value: Any?) {
        val newState = value ?: ef.b_2.a
        var curSequence = 0
        var curSlots: Array<ReceiverSlot?>? = null
        synchronized(this) {
            // Values equal by equals are dropped, so collectors are not woken.
            if (stateUpdater.get(this) == newState) {
                return
            }
            stateUpdater.set(this, newState)
            curSequence = version
            // An even version means no notifier is running, and this thread takes the job by
            // making it odd. Example: 4 becomes 5 and this thread notifies; a concurrent update
            // sees 5, writes 7 and returns; the check below finds 7 != 5, re-reads the slots and
            // notifies again, then sets 8.
            if (curSequence and 1 == 0) {
                curSequence++
                version = curSequence
                curSlots = n
            } else {
                // 其他线程正在通知收集者，由它负责处理这次更新
                version = curSequence + 2
                return
            }
        }
        while (true) {
            val slots = curSlots
            if (slots != null) {
                for (slot in slots) {
                    if (slot == null) {
                        continue
                    }
                    while (true) {
                        // Null means the slot is free and g means a wake-up is already pending. f
                        // is replaced by g so the collector sees it on its next getAndSet.
                        // Anything else is a suspended continuation, swapped back to f before it
                        // is resumed so it is resumed once.
                        val state = ReceiverSlot.stateUpdater.get(slot) ?: break
                        if (state === q.b_2.g) {
                            break
                        }
                        if (state === q.b_2.f) {
                            if (ReceiverSlot.stateUpdater.compareAndSet(slot, state, q.b_2.g)) {
                                break
                            }
                            continue
                        }
                        // 插槽中保存的是挂起的收集者，恢复它
                        if (ReceiverSlot.stateUpdater.compareAndSet(slot, state, q.b_2.f)) {
                            @Suppress("UNCHECKED_CAST")
                            (state as oh.h_2<Unit>).resume(Unit)
                            break
                        }
                    }
                }
            }
            synchronized(this) {
                if (version == curSequence) {
                    version = curSequence + 1
                    return
                }
                curSlots = n
                curSequence = version
            }
        }
    }

    companion object {
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<ConflatedChannel, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(
                ConflatedChannel::class.java,
                Any::class.java,
                "_state"
            )
    }

    /**
     * 发射新值，等同于直接更新状态
     */
    override suspend fun a(value: Any?) {
        updateValue(value)
    }

    /**
     * 循环收集：状态变化时发送给收集器，随后挂起等待下一次更新
     */
    override suspend fun c(collector: rh.c_2<Any?>): Nothing {
        val slot = d()
        try {
            val job = coroutineContext[j3_2.x] as g1_2?
            var oldState: Any? = null
            while (true) {
                val newState = stateUpdater.get(this)
                if (job != null && !job.isActive) {
                    throw (job as p1_2).G()
                }
                // oldState starts as null and the stored state is never null, so the first pass
                // always emits.
                if (oldState == null || oldState != newState) {
                    collector.a(if (newState === ef.b_2.a) null else newState)
                    oldState = newState
                }
                // 取走待处理标记，没有新的更新时挂起等待
                val previous = ReceiverSlot.stateUpdater.getAndSet(slot, q.b_2.f)!!
                if (previous !== q.b_2.g) {
                    slot.awaitUpdate()
                }
            }
        } finally {
            g(slot)
        }
    }

    /**
     * 分配插槽数组
     */
    override fun f(): Array<ReceiverSlot?> {
        return arrayOfNulls(2)
    }

    override fun e(): ReceiverSlot = ReceiverSlot()

    /**
     * The listed capacity and overflow pairs return this object unchanged; the others wrap it in
     * sh.h_2 with the given arguments.
     */
    override fun b(context: CoroutineContext, capacity: Int, overflow: qh.a_2): rh.b_2<Any?> = when {
        (capacity in 0..1 || capacity == -2) && overflow == qh.a_2.DROP_OLDEST -> this
        (capacity == 0 || capacity == -3) && overflow == qh.a_2.SUSPEND -> this
        else -> sh.h_2(this, context, capacity, overflow)
    }

}

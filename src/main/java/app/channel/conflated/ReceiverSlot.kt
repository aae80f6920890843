/*
 * Per-collector handshake cell for ConflatedChannel. Its state is null when free, q.b_2.f after a
 * claim or reset, q.b_2.g when updateValue has flagged an update, or a suspended continuation.
 */
package app.channel.conflated

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.jvm.Volatile

class ReceiverSlot : sh.c_2<ConflatedChannel>() {

    @Volatile
    private var _state: Any? = null

    /**
     * 占用插槽：仅在空闲时标记为无待处理更新
     */
    override fun a(flow: ConflatedChannel): Boolean {
        // A claim succeeds only on a free slot, so a slot already in use returns false.
        if (stateUpdater.get(this) != null) {
            return false
        }
        stateUpdater.set(this, q.b_2.f)
        return true
    }

    override fun b(flow: ConflatedChannel): Array<Continuation<Unit>?> {
        stateUpdater.set(this, null)
        return com.facebook.internal.u_2.b
    }

    /**
     * 挂起直到收到新的更新通知
     */
    suspend fun awaitUpdate() {
        // The continuation is parked only if the state is still f. If updateValue already swapped
        // f for g, the CAS fails and the coroutine resumes at once, so an update between the
        // collector's getAndSet and this point is not lost.
        suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
            val continuation = oh.h_2<Unit>(1, uCont.intercepted())
            continuation.v()
            // 无锁CAS操作
            if (!stateUpdater.compareAndSet(this, q.b_2.f, continuation)) {
                // 期间已有更新到达，立即恢复
                continuation.resume(Unit)
            }
            continuation.u()
        }
    }

    companion object {

        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<ReceiverSlot, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(
                ReceiverSlot::class.java,
                Any::class.java,
                "_state"
            )
    }

}

/*
 * Serves two callbacks from one class, with four untyped fields whose meaning depends on which
 * constructor built the instance. The BillingManager constructor feeds a, which caches non-empty
 * purchase lists on the manager and may fetch product details. The second constructor feeds b,
 * which fails or completes a TaskCompletionSource, optionally after this thread waits on a latch
 * shared with a new thread.
 */
package app.billing

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.TaskCompletionSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Shared callback: delivers a product query result to a [BillingManager], or completes a
 * [TaskCompletionSource] once the owner's work has finished.
 */
class BillingQueryCallback : o5.w_2, i8.h_2 {
    val owner: Any?
    val enabled: Boolean
    val listener: Any?
    val value: Any?

    constructor(
        owner: BillingManager,
        enabled: Boolean,
        listener: f.l_2?,
        value: String?,
    ) {
        this.owner = owner
        this.enabled = enabled
        this.listener = listener
        this.value = value
    }

    constructor(
        owner: ta.b_2,
        listener: TaskCompletionSource<*>,
        enabled: Boolean,
        value: oa.a_2?,
    ) {
        this.owner = owner
        this.listener = listener
        this.enabled = enabled
        this.value = value
    }

    override fun a(
        billingResult: o5.j_2,
        purchases: ArrayList<*>?,
    ) {
        // These casts only hold for the BillingManager constructor; calling a on the other kind of
        // instance throws ClassCastException, and b has the mirror rule.
        val mgr = owner as BillingManager
        val activity = listener as f.l_2?
        val key = value as String?

        if (!purchases.isNullOrEmpty()) {
            mgr.cachedPurchases = purchases
            mgr.applyProductDetails()
            if (enabled && activity != null) {
                mgr.fetchProductDetails(activity, key)
            }
        } else if (enabled && activity != null) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                NoProductsCoroutine().run()
            }
        }
    }

    override fun b(e: Exception?) {
        val source = owner as ta.b_2
        @Suppress("UNCHECKED_CAST")
        val tcs = listener as TaskCompletionSource<Any?>
        val result = value as oa.a_2?
        
        if (e != null) {
            tcs.trySetException(e)
        } else {
            if (enabled) {
                // The latch goes to the new thread together with source, and the wait below ends
                // when the latch reaches zero or the deadline passes.
                val latch = CountDownLatch(1)
                Thread(androidx.activity.r_2(17, source, latch)).start()
                // Wait up to two seconds, keeping the interrupt status for the caller
                var interrupted = false
                try {
                    var remaining = TimeUnit.SECONDS.toNanos(2L)
                    val end = System.nanoTime() + remaining
                    while (true) {
                        try {
                            latch.await(remaining, TimeUnit.NANOSECONDS)
                            break
                        } catch (_: InterruptedException) {
                            interrupted = true
                            // Recomputing from the fixed end keeps the total bounded: interrupted
                            // after 0.5 s, the next await gets about 1.5 s, and a non-positive
                            // value returns at once.
                            remaining = end - System.nanoTime()
                        }
                    }
                } finally {
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            // The trySet calls return false instead of throwing if the task is already complete;
            // the result is set even when the wait timed out.
            tcs.trySetResult(result)
        }
    }
}

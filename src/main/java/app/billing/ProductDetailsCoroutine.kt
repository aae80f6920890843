/*
 * Turns a callback-based billing query into a suspending call. Each path hands its outcome to a
 * bridge built around a CompletableDeferred and then awaits that deferred.
 */
package app.billing

import kotlinx.coroutines.CompletableDeferred

/**
 * Queries the billing client and suspends until the result is delivered.
 */
class ProductDetailsCoroutine(
    val owner: BillingManager,
    val listener: androidx.emoji2.text.u_2,
) {
    suspend fun run(): o5.k_2? {
        // Without a billing client, this returns null and makes no query.
        val client = owner.billingClient ?: return null
        val pending = CompletableDeferred<o5.k_2>()
        val bridge = ka.d_2(pending, 13)
        if (!client.c()) {
            val logger = client.f
            val error = o5.d0_2.l
            (logger as o5.c_2).a(o5.b0.b(2, 4, error))
            bridge.o(error, listener.c())
            return pending.await()
        }
        val dispatched = client.k(
            o5.z_2(client, listener, bridge, 1),
            30000L,
            o5.x_2(client, bridge, listener),
            client.g(),
        )
        // When dispatch returns null, the error from client.i is reported through the same bridge,
        // and this path also ends by awaiting pending.
        if (dispatched == null) {
            val error = client.i()
            val logger = client.f
            (logger as o5.c_2).a(o5.b0.b(25, 4, error))
            bridge.o(error, listener.c())
            return pending.await()
        }
        return pending.await()
    }
}

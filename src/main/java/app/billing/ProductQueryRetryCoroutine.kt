package app.billing

class ProductQueryRetryCoroutine(
    private val manager: SubscriptionBillingManager,
    private val params: f.v_2
) {
    suspend operator fun invoke(): o5.q_2? {
        // Returns null without querying when this manager has no client.
        val client = manager.billingClient ?: return null
        return ye.i_2.H(client, params)
    }
}

package app.billing

class ProductQueryCoroutine(
    private val manager: BillingManager,
    private val params: f.v_2
) {
    suspend operator fun invoke(): o5.q_2? {
        // With no billing client, returns null instead of querying.
        val client = manager.billingClient ?: return null
        return ye.i_2.H(client, params)
    }
}

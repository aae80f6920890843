package app.billing

class SkuPurchaseCoroutine(
    private val flow: f.l_2,
    private val manager: SubscriptionBillingManager,
    private val productId: String
) {
    suspend operator fun invoke() {
        // Delegates to startPurchase, passing true as the second argument.
        SubscriptionBillingManager.startPurchase(
            manager, true, flow, productId
        )
    }
}

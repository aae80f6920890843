/*
 * Suspending wrapper that asks the subscription manager for SKU details for one product.
 */
package app.billing

class SkuPurchaseCoroutine(
    private val flow: androidx.appcompat.app.AppCompatActivity,
    private val manager: SubscriptionBillingManager,
    private val productId: String
) {
    suspend operator fun invoke() {
        // The first argument is always true here.
        manager.querySkuDetails(
            true, flow, productId
        )
    }
}

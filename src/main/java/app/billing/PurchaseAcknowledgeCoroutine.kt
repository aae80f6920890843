/*
 * Suspending wrapper that acknowledges one purchase through BillingManager.acknowledgePurchase.
 */
package app.billing

import com.android.billingclient.api.Purchase

class PurchaseAcknowledgeCoroutine(
    private val manager: BillingManager,
    private val purchase: Purchase
) {
    suspend operator fun invoke() {
        BillingManager.acknowledgePurchase(manager, purchase)
    }
}

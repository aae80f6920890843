/*
 * Suspends on queryProductDetails for a SubscriptionBillingManager and returns its result.
 */
package app.billing

import app.billing2.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

class ProductQueryRetryCoroutine(
    private val manager: SubscriptionBillingManager,
    private val params: QueryProductDetailsParams
) {
    suspend operator fun invoke(): ProductDetailsResult? {
        // Returns null without querying when the manager has no client yet.
        val client = manager.billingClient ?: return null
        return client.queryProductDetails(params)
    }
}

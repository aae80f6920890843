/*
 * Suspends on the billing-ktx queryProductDetails call for a BillingManager and returns its
 * result.
 */
package app.billing

import app.billing2.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

class ProductQueryCoroutine(
    private val manager: BillingManager,
    private val params: QueryProductDetailsParams
) {
    suspend operator fun invoke(): ProductDetailsResult? {
        // Returns null without querying when no client exists yet.
        val client = manager.billingClient ?: return null
        return client.queryProductDetails(params)
    }
}

/*
 * Queries product details with the suspending queryProductDetails extension on the manager's
 * billing client, and returns null when the manager has no client.
 */
package app.billing

import app.billing2.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

suspend fun fetchProductDetails(manager: SubscriptionBillingManager, params: QueryProductDetailsParams): ProductDetailsResult? {
    val client = manager.billingClient ?: return null
    return client.queryProductDetails(params)
}

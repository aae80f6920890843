/*
 * Suspending wrapper that passes its arguments unchanged to the manager's loadProductDetails.
 */
package app.billing

import androidx.appcompat.app.AppCompatActivity

internal suspend fun retryLoad(
    manager: SubscriptionBillingManager,
    forceRefresh: Boolean,
    callback: AppCompatActivity?,
    productType: String
) {
    manager.loadProductDetails(forceRefresh, callback, productType)
}

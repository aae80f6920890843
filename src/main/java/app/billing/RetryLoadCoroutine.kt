package app.billing

import ui.ProductDetailsCallback

/**
 * Passes every argument through unchanged to reloadPurchaseDetails on the given manager.
 */
internal suspend fun retryLoad(
    manager: SubscriptionBillingManager,
    forceRefresh: Boolean,
    callback: ProductDetailsCallback,
    productType: String
) {
    manager.reloadPurchaseDetails(forceRefresh, callback, productType)
}

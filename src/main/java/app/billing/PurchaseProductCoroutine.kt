package app.billing

import com.android.billingclient.api.Purchase

/** The product-details form of [purchaseSkuCoroutine]: the purchase goes on to the backend. */
suspend fun purchaseProductCoroutine(
    manager: SubscriptionBillingManager,
    purchase: Purchase,
) = SubscriptionBillingManager.handlePurchaseUpdate(manager, purchase)

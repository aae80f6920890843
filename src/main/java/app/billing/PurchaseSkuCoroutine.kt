/*
 * Hands a purchase to SubscriptionBillingManager.handlePurchaseUpdate and returns its result.
 */
package app.billing

import com.android.billingclient.api.Purchase

suspend fun purchaseSkuCoroutine(
    manager: SubscriptionBillingManager,
    purchase: Purchase,
) = SubscriptionBillingManager.handlePurchaseUpdate(manager, purchase)

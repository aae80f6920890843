/*
 * Forwards one purchase unchanged to the subscription manager's handlePurchase.
 */
package app.billing

import com.android.billingclient.api.Purchase

suspend fun acknowledgePurchase(manager: SubscriptionBillingManager, purchase: Purchase) {
    manager.handlePurchase(purchase)
}

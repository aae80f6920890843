/*
 * Queries subscription purchases ("subs") through the billing client and records the outcome on
 * the manager. On response code 0 (OK) it stores the list, sets purchasesLoaded and passes the
 * list to the callback. Any other code, or a missing client, clears purchases, resets the flag and
 * passes null.
 */
package app.billing

import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync

internal suspend fun SubscriptionBillingManager.querySubscriptions(
    callback: DiscountPurchaseHandler?
) {
    val queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType("subs").build()
    val billingClient2 = billingClient
    val result = if (billingClient2 == null) null else billingClient2.queryPurchasesAsync(queryPurchasesParams)
    if (result != null && result.billingResult?.responseCode == 0) {
        val list = result.purchasesList
        purchases = list
        purchasesLoaded = true
        callback?.handlePurchases(list)
    } else {
        purchases = null
        purchasesLoaded = false
        callback?.handlePurchases(null)
    }
}

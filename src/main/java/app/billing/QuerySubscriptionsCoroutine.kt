package app.billing

import billing.PurchaseQueryBuilder
import billingktx.queryPurchasesAsync

internal suspend fun SubscriptionBillingManager.querySubscriptions(
    callback: DiscountPurchaseHandler?
) {
    val builder = PurchaseQueryBuilder(0)
    builder.productType = "subs"
    val queryPurchasesParams = androidx.emoji2.text.u_2(builder)
    val billingClient2 = billingClient
    val result = if (billingClient2 == null) null else queryPurchasesAsync(billingClient2, queryPurchasesParams)
    // Only response code 0 counts as success. A missing client, a missing result or any other code
    // clears purchases and reports null to the callback.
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

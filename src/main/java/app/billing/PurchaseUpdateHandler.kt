/*
 * Processes a purchases-updated callback for the product BillingManager. A failing response shows
 * a pay error on the main thread and logs an analytics event. On success, each purchase takes one
 * of two paths, depending on whether the billing client reports the product-details feature. On
 * the first path it goes through BillingManager.handlePurchase and then an acknowledge coroutine.
 * On the second it is acknowledged directly by token and then passed to a retry coroutine.
 */
package app.billing

import app.analytics.AnalyticsReporter
import app.callbacks2.CallbackHandler
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun handlePurchaseUpdate(result: BillingResult,
    purchases: List<Purchase>?,
    manager: BillingManager) {
    val code = result.responseCode
    if (code != 0) {
        // Code 1 is the library's USER_CANCELED, so a cancelled purchase flow produces no error UI
        // and no event.
        if (code == 1) return
        withContext(Dispatchers.Main) { payErrorCoroutine() }
        AnalyticsReporter.trackEventWithArg("AT_Pay_Error", "callback=update;code=$code")
        return
    }

    if (purchases == null) return
    for (purchase in purchases) {
        val client = manager.billingClient
        // Support is checked for each purchase. A null client gives a null state, which sends the
        // purchase down the SKU path.
        val state = client?.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS)
        if (state != null && state.responseCode == 0) {
            val products = purchase.products
            // A purchase with no first product is skipped without being handled.
            if (products.getOrNull(0) != null) {
                BillingManager.handlePurchase(manager, purchase)
                withContext(Dispatchers.Main) { PurchaseAcknowledgeCoroutine(manager, purchase)() }
            }
            continue
        }
        // Fallback for clients without product support: acknowledge by SKU
        val skus = purchase.skus
        if (skus.getOrNull(0) == null) continue
        val json = JSONObject(purchase.originalJson)
        // Missing fields default so that nothing is acknowledged: purchaseState falls back to 1
        // and acknowledged falls back to true. Acknowledgement happens only for a state other than
        // 4 that is explicitly unacknowledged.
        if (json.optInt("purchaseState", 1) != 4 && !json.optBoolean("acknowledged", true)) {
            val token = purchase.purchaseToken
            if (token == null) {
                // Throwing here leaves the loop, so later purchases in the list are not processed.
                throw IllegalArgumentException("Purchase token must be set")
            }
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(token)
                .build()
            // runCatching swallows failures from the acknowledge call, so the retry coroutine
            // still runs.
            runCatching { client?.acknowledgePurchase(params, CallbackHandler(2)) }
        }
        withContext(Dispatchers.Main) { PurchaseRetryCoroutine(manager, purchase)() }
    }
}

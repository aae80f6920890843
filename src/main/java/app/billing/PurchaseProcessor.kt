/*
 * Acts on a billing update result and its purchases for a SubscriptionBillingManager. On an OK
 * code, each purchase with at least one product id is acknowledged and then passed on the main
 * thread to the product or SKU handler. Which handler is used depends on whether the client
 * supports product details. A canceled code does nothing, and any other code runs the error
 * handler and logs the code.
 */
package app.billing

import app.analytics.AnalyticsReporter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.android.billingclient.api.BillingResult as BillingResultWrapper

class PurchaseProcessor(
    private val result: BillingResultWrapper?,
    private val purchases: List<Purchase>?,
    private val manager: SubscriptionBillingManager
) {
    suspend fun process() {
        val responseCode = result?.responseCode

        when (responseCode) {
            0 -> { // BillingResponseCode.OK
                // A null purchase list ends processing with nothing done.
                val purchaseItems = purchases ?: return
                for (purchaseItem in purchaseItems) {
                    // Support is rechecked for each purchase; a purchase with an empty id list is
                    // skipped without acknowledgement.
                    if (productDetailsSupported(manager)) {
                        val productIDs = purchaseItem.products
                        val item = productIDs.firstOrNull()
                        if (item != null) {
                            acknowledgePurchase(manager, purchaseItem)
                            withContext(Dispatchers.Main) {
                                purchaseProductCoroutine(manager, purchaseItem)
                            }
                        }
                    } else {
                        val skus = purchaseItem.skus
                        val skuItem = skus.firstOrNull()
                        if (skuItem != null) {
                            acknowledgePurchase(manager, purchaseItem)
                            withContext(Dispatchers.Main) {
                                purchaseSkuCoroutine(manager, purchaseItem)
                            }
                        }
                    }
                }
            }
            1 -> { } // BillingResponseCode.USER_CANCELED
            else -> {
                withContext(Dispatchers.Main) {
                    payErrorCoroutine()
                }
                AnalyticsReporter.logEvent("AT_Pay_Error", "callback=update;code=" + result!!.responseCode)
            }
        }
    }

    private fun productDetailsSupported(manager: SubscriptionBillingManager): Boolean {
        // A missing client or feature result counts as unsupported, sending purchases down the SKU
        // path.
        val billingClient = manager.billingClient ?: return false
        val billingResult = billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS) ?: return false
        return billingResult.responseCode == 0
    }
}

/*
 * Queries owned in-app purchases and copies the outcome into the manager's cache fields and the
 * optional callback.
 */
package app.billing

import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

suspend fun queryInAppPurchases(manager: BillingManager, callback: DialogPurchaseHandler?) {
    val params = QueryPurchasesParams.newBuilder().setProductType("inapp").build()
    val result = manager.billingClient?.queryPurchasesAsync(params)
    // A null client and a non-zero response both count as failure, which clears the cache and
    // passes null to the callback.
    val success = result?.billingResult?.responseCode == 0
    if (success) {
        manager.cachedPurchases = result?.purchasesList
        manager.cacheValid = true
        callback?.handlePurchases(result?.purchasesList)
        // The first purchase is handled in a separate coroutine after the callback, so this
        // function does not wait for it.
        MainScope().launch(Dispatchers.IO) { acknowledgeFirstPurchase(manager) }
    } else {
        manager.cachedPurchases = null
        manager.cacheValid = false
        callback?.handlePurchases(null)
    }
}

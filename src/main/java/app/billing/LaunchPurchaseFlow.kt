package app.billing

import app.activity.HostActivity
import app.billing2.BillingFlowBuilder
import app.data2.UserSession
import com.android.billingclient.api.SkuDetails

/**
 * Starts the purchase flow for the loaded SKU whose id is [skuAdIds];
 * nothing happens when that SKU is not loaded.
 */
fun AdFetchTask.launchPurchaseFlow(
    skuAdIds: String?,
    hostActivity: HostActivity,
) {
    // Only the first loaded SKU with a matching id is used. A null id matches none, and no flow
    // starts.
    skuDetailsList?.firstOrNull { (it as SkuDetails).sku == skuAdIds }?.let {
        val builder = BillingFlowBuilder()
        builder.skuDetailsList = arrayListOf(it as SkuDetails)
        // The purchase is tagged with the current session user id as text.
        builder.accountId = UserSession.userId.toString()
        builder.profileId = ""
        val params = builder.build()
        billingClient?.launchFlow(hostActivity, params)
    }
}

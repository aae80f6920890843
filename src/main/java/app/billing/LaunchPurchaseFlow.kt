package app.billing

import androidx.appcompat.app.AppCompatActivity as HostActivity
import com.android.billingclient.api.BillingFlowParams
import app.data2.UserSession
import com.android.billingclient.api.SkuDetails

/**
 * Starts the purchase flow for the loaded SKU whose id is [skuAdIds];
 * nothing happens when that SKU is not loaded.
 */
fun BillingManager.launchPurchaseFlow(
    skuAdIds: String?,
    hostActivity: HostActivity,
) {
    // Only the first loaded SKU with a matching id is used. A null id matches none, and no flow
    // starts.
    skuDetailsList?.firstOrNull { (it as SkuDetails).sku == skuAdIds }?.let {
        val builder = BillingFlowParams.newBuilder()
        builder.setSkuDetails(it as SkuDetails)
        // The purchase is tagged with the current session user id as text.
        builder.setObfuscatedAccountId(UserSession.getUserId().toString())
        builder.setObfuscatedProfileId("")
        val params = builder.build()
        billingClient?.launchBillingFlow(hostActivity, params)
    }
}

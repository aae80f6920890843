/*
 * Starts the purchase flow for productId, searching the in-app details first and the subscription
 * details second. Each match builds flow params from its SkuDetails and the current user id. A
 * miss in both lists launches nothing.
 */
package app.billing

import app.data2.UserSession
import com.android.billingclient.api.BillingFlowParams

class SkuLaunchCoroutine(
    private val flow: androidx.appcompat.app.AppCompatActivity,
    private val manager: SubscriptionBillingManager,
    private val productId: String
) {
    operator fun invoke() {
        val inAppDetail = manager.inAppDetails?.firstOrNull {
            it.sku == productId
        }

        if (inAppDetail != null) {
            val builder = BillingFlowParams.newBuilder()
            builder.setSkuDetails(inAppDetail)
            builder.setObfuscatedAccountId(UserSession.getUserId().toString())
            builder.setObfuscatedProfileId("")
            val flowParams = builder.build()
            val result = manager.billingClient?.launchBillingFlow(flow, flowParams)
            // Any non-null result ends the call, including error codes, so the subscription list
            // is consulted only when there was no in-app match or no client.
            if (result != null) return
        }

        val subDetail = manager.subscriptionDetails?.firstOrNull {
            it.sku == productId
        }

        if (subDetail != null) {
            val builder = BillingFlowParams.newBuilder()
            builder.setSkuDetails(subDetail)
            builder.setObfuscatedAccountId(UserSession.getUserId().toString())
            builder.setObfuscatedProfileId("")
            val flowParams = builder.build()
            // The result is ignored here, and a null client means nothing launches.
            manager.billingClient?.launchBillingFlow(flow, flowParams)
        }
    }
}

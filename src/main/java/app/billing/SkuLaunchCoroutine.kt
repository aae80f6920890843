package app.billing

import app.data2.UserSession

class SkuLaunchCoroutine(
    private val flow: f.l_2,
    private val manager: SubscriptionBillingManager,
    private val productId: String
) {
    operator fun invoke() {
        // In-app details are tried first. Subscription details are used only when no in-app match
        // exists or the launch returns null.
        val inAppDetail = manager.inAppDetails?.firstOrNull {
            it.sku == productId
        }

        if (inAppDetail != null) {
            val builder = o5.f_2()
            builder.e = arrayListOf(inAppDetail)
            builder.a = UserSession.userId.toString()
            builder.b = ""
            val flowParams = builder.c()
            val result = manager.billingClient?.d(flow, flowParams)
            // A null result, including one from a missing client, falls through to the
            // subscription lookup.
            if (result != null) return
        }

        val subDetail = manager.subscriptionDetails?.firstOrNull {
            it.sku == productId
        }

        if (subDetail != null) {
            val builder = o5.f_2()
            builder.e = arrayListOf(subDetail)
            builder.a = UserSession.userId.toString()
            builder.b = ""
            val flowParams = builder.c()
            manager.billingClient?.d(flow, flowParams)
        }
    }
}

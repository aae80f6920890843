/*
 * Bridges the Play Billing SKU query callback into SubscriptionBillingManager. Each response is
 * written into the manager's detail list chosen by index and then applied immediately through the
 * matching apply method. A follow-up happens only when both restoreRequested and hostActivity are
 * set: success continues into startBillingFlow for productId, and an empty result shows a retry
 * toast.
 */
package app.billing

import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity as HostActivity
import app.translate.ToastUtils
import com.ai.language.open.translate.R
import com.android.billingclient.api.BillingResult as BillingQueryResult
import com.android.billingclient.api.SkuDetailsResponseListener as SkuQueryCallback
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives queried SKU details: index 0 stores them as in-app details, any
 * other index as subscription details. When a purchase was requested for
 * [hostActivity], it is started once details arrive; an empty result runs
 * the failure handler on the main dispatcher instead.
 */
class SkuQueryListener(
    val owner: SubscriptionBillingManager,
    val restoreRequested: Boolean,
    val hostActivity: HostActivity?,
    val productId: String?,
    val index: Int,
) : SkuQueryCallback {

    override fun onSkuDetailsResponse(
        billingResult: BillingQueryResult,
        skuDetails: List<SkuDetails>?
    ) {
        when (index) {
            // A null or empty list counts as failure. billingResult is not inspected, so an error
            // response without details takes the same path.
            0 -> if (!skuDetails.isNullOrEmpty()) {
                // The details are stored as a new list and applied before the optional purchase
                // flow starts.
                owner.inAppDetails = skuDetails.toMutableList()
                owner.applyInAppDetails()
                if (restoreRequested && hostActivity != null) {
                    owner.startBillingFlow(hostActivity, productId)
                }
            } else if (restoreRequested && hostActivity != null) {
                // Launched in the activity's lifecycleScope on Dispatchers.Main, so the toast runs
                // on the main thread and is dropped if the activity is already destroyed.
                hostActivity.lifecycleScope.launch(Dispatchers.Main) {
                    ToastUtils.show(R.string.initializing_please_try_again_later)
                }
            }
            else -> if (!skuDetails.isNullOrEmpty()) {
                owner.subscriptionDetails = skuDetails.toMutableList()
                owner.applySubscriptionDetails()
                if (restoreRequested && hostActivity != null) {
                    owner.startBillingFlow(hostActivity, productId)
                }
            } else if (restoreRequested && hostActivity != null) {
                hostActivity.lifecycleScope.launch(Dispatchers.Main) {
                    ToastUtils.show(R.string.initializing_please_try_again_later)
                }
            }
        }
    }
}

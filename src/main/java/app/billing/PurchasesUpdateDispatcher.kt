/*
 * Serves as the billing client's purchases-updated listener and routes each callback by
 * purchaseType. A value of 0 runs a PurchaseProcessor for a SubscriptionBillingManager, and any
 * other value runs handlePurchaseUpdate for a BillingManager. The work is launched on the IO
 * dispatcher in a new MainScope, so the callback returns at once.
 */
package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Small object that forwards purchase update callbacks either to a
 * subscription manager or a product manager depending on `purchaseType`.
 */
class PurchasesUpdateDispatcher(
    private val manager: Any,
    private val purchaseType: Int,
) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        when (purchaseType) {
            0 -> {
                // Each cast runs before the launch and throws ClassCastException inside the
                // callback if manager does not match purchaseType. The two must therefore be
                // paired at construction.
                val subManager = manager as SubscriptionBillingManager
                MainScope().launch(Dispatchers.IO) {
                    PurchaseProcessor(result, purchases, subManager).process()
                }
            }
            else -> {
                val prodManager = manager as BillingManager
                MainScope().launch(Dispatchers.IO) {
                    handlePurchaseUpdate(result, purchases, prodManager)
                }
            }
        }
    }
}

package app.billing

import com.android.billingclient.api.ProductDetails

/**
 * The ads-free dialog listening to [BillingManager]: new prices put the first goods' price in
 * the dialog (NoticeLoader); purchase results reach the dialog through [dialog].
 */
class DialogBillingListener(val dialog: SubscriptionDialog) {

    fun onPricesUpdated() {
        NoticeLoader(dialog).loadNotice()
    }

    /** The store's flow is open; the dialog waits for the purchase result. */
    fun onBillingFlowLaunched(productDetails: ProductDetails) {
    }
}

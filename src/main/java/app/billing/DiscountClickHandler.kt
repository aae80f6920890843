/*
 * Dispatches discount-screen events by type. Types 0 and 1 treat the argument as a View and go to
 * onClick, and any other type treats it as a GoodsItem list. onClick maps type 0 to a back press,
 * and type 1 to an analytics event followed by either finishing the screen or starting a purchase.
 */
package app.billing

import android.view.View
import com.ai.language.open.translate.ui.discount.DiscountActivity
import app.data2.GoodsItem
import app.analytics.AnalyticsReporter
import app.translate.ToastUtils as ToastHelper
import app.translate.PrefStore

/**
 * Discount screen handler: kind 0 closes the screen, kind 1 handles the offer click,
 * any other kind receives the loaded product list.
 */
class DiscountClickHandler(
    val activity: DiscountActivity,
    val type: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0, 1 -> {
                val view = p1 as View
                onClick(view)
            }
            else -> {
                // The list is copied into the coupon store before a purchase query runs;
                // updatePrices still runs when couponStore is null.
                @Suppress("UNCHECKED_CAST")
                val prices = p1 as List<GoodsItem>
                val store = activity.couponStore
                store?.subscriptionProducts = prices.toMutableList()
                store?.queryPurchases(false, null, null)
                activity.updatePrices()
            }
        }
    }
    fun onClick(view: View) {
        when (type) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                AnalyticsReporter.trackEvent(
                    "AT_Limit_offer_click",
                    null,
                )
                // A missing preference reads as 0, so the purchase path is the default; with no
                // offer item, only a toast is shown.
                if (PrefStore.getInt("zsgjwlti", 0) == 1) {
                    activity.finish()
                } else {
                    val item = activity.oldPriceOffer
                    if (item != null) {
                        activity.couponStore?.launchPurchaseFlow(activity, item.productId)
                    } else {
                        ToastHelper.show(2131820918)
                    }
                }
            }
        }
    }
}

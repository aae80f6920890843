/*
 * Routes a completed purchase to whichever UI is waiting for it: it closes dialogs or screens,
 * stores purchase state and shows a confirmation. invoke takes the product id from the PayRequest
 * and casts the host to choose one of four branches. The branches cover ads-free billing
 * listeners, the discount main screen, a subscription dialog, and discount billing listeners that
 * each carry an activity. PurchaseCollector calls it on the main thread only after a result code
 * of 0, so every branch can touch views directly.
 */
package app.discount2

import app.analytics.AnalyticsReporter
import app.data2.PayRequest
import com.ai.language.open.translate.ui.discount.DiscountActivity
import com.ai.language.open.translate.ui.discount.DiscountMainActivity
import app.translate.GuidePrompter
import app.coroutine.AppScope
import app.translate.PrefStore
import kotlinx.coroutines.launch
import app.billing.BillingManager as AdsFreeBilling
import app.billing.SubscriptionBillingManager as DiscountBilling
import app.billing.ActivityFinishTask as DiscountCallback
import app.billing.PlanStatusReporter as DiscountPurchaseJob
import app.billing.SubscriptionDialog
import app.translate.ToastUtils as ToastHelper

// Delivers a successful purchase of the request's product to the host callback.
internal class DismissJob(
    private val holder: PurchaseHost?,
    private val source: PayRequest,
) {
    fun invoke() {
        // A null host means nothing is waiting for the result, so the purchase produces no UI
        // change here.
        val holder = holder ?: return
        val productId = source.goodsId
        // The host is one of several callback kinds; `n` selects which one and `u` is its target.
        val callback = holder as com.facebook.internal.g_2
        val target = callback.u
        when (callback.n) {
            // Every non-null listener reports an analytics event, labelled "home" for dialog
            // source 0 and "ads" for any other source. The dialog and its loading dialog are
            // closed only while GuidePrompter reports a blocking dialog; otherwise the loop moves
            // on.
            0 -> for (listener in (target as AdsFreeBilling).listeners) {
                if (listener != null) {
                    val dialog = listener.dialog
                    AnalyticsReporter.reportEvent(
                        "AT_ads_free_purchase",
                        if (dialog.source == 0) "home" else "ads"
                    )
                    if (!GuidePrompter.blockingDialogShowing) {
                        continue
                    }
                    dialog.getLoadingDialog().dismiss()
                    dialog.dismiss()
                }
            }
            1 -> {
                val activity = target as DiscountMainActivity
                // A destroyed or finishing screen is skipped entirely, so no purchase state is
                // written for it.
                if (!activity.isDestroyed && !activity.isFinishing) {
                    activity.adapter.dismiss()
                    // In-app products are checked before subscriptions, so an id in both lists
                    // stores 1 and hides the content. A null repository or list fails the == true
                    // test, and an id in neither list writes nothing and shows no toast.
                    if (activity.repository?.inAppProducts?.any { it.productId == productId } == true) {
                        PrefStore.put(1, "zsgjwlti")
                        ToastHelper.show(2131821010)
                        activity.hideContent()
                    } else if (activity.repository?.subscriptionProducts?.any { it.productId == productId } == true) {
                        PrefStore.put(2, "zsgjwlti")
                        ToastHelper.show(2131821010)
                    }
                }
            }
            2 -> {
                val dialog = target as SubscriptionDialog
                // Only a dialog still on screen stores 1 and shows the toast; a dialog that is
                // already closed is left untouched.
                if (dialog.isShowing) {
                    dialog.getLoadingDialog().dismiss()
                    PrefStore.put(1, "zsgjwlti")
                    ToastHelper.show(2131821010)
                    dialog.dismiss()
                }
            }
            else -> for (pair in (target as DiscountBilling).listeners) {
                val listener = pair.second
                // Each pair holds its callback as the second element, and pairs with a null
                // callback are skipped.
                if (listener != null) {
                    val discountCallback = listener as DiscountCallback
                    val activity = discountCallback.activity
                    // Kind 0 finishes a DiscountActivity with a long toast after an analytics
                    // event, while every other kind treats the activity as a DiscountMainActivity.
                    when (discountCallback.kind) {
                        0 -> {
                            AnalyticsReporter.reportEvent("AT_Limit_buy_sus", "poopup")
                            val discountActivity = activity as DiscountActivity
                            if (!discountActivity.isDestroyed && !discountActivity.isFinishing) {
                                discountActivity.loadingDialog.dismiss()
                                ToastHelper.showLong(2131820913)
                                discountActivity.finish()
                            }
                        }
                        else -> {
                            val mainActivity = activity as DiscountMainActivity
                            // The status job starts in the app-wide scope before the lifecycle
                            // check, so it runs even when the screen is already finishing.
                            AppScope.scope.launch {
                                DiscountPurchaseJob(mainActivity, productId ?: "").invoke()
                            }
                            if (!mainActivity.isDestroyed && !mainActivity.isFinishing) {
                                mainActivity.adapter.dismiss()
                                mainActivity.hideContent()
                            }
                        }
                    }
                }
            }
        }
    }
}

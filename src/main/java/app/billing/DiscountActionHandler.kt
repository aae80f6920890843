package app.billing

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsReporter
import app.data2.GoodsItem
import app.dialog.LoadingDialog
import app.translate.PrefStore
import app.ui.hide
import app.ui.show
import app.translate.ToastUtils as ToastHelper
import com.ai.language.open.translate.ui.discount.DiscountMainActivity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

/**
 * Callbacks of [DiscountMainActivity], chosen by [index]: 0–8 handle clicks,
 * 9 and 10 handle loaded product lists, any other index shows the no-network state.
 */
class DiscountActionHandler(
    val activity: DiscountMainActivity,
    val index: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {

    fun onClick(view: View) {
        when (index) {
            0 -> {
                AnalyticsReporter.trackEvent("AT_subs_manage", null)
                // Opens the Play Store subscription page, falling back to the app's store page
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://play.google.com/store/account/subscriptions")
                intent.setPackage("com.android.vending")
                // Targets the Play Store app only; if nothing resolves, startActivity throws and
                // the app's store page is tried without a package, so any handler for the link can
                // open it.
                val error = runCatching { activity.startActivity(intent) }.exceptionOrNull()
                if (error != null) {
                    val storeIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
                    )
                    // If the fallback also throws, no page opens and nothing is shown.
                    if (runCatching { activity.startActivity(storeIntent) }.exceptionOrNull() != null) {
                        error.localizedMessage
                    }
                }
            }
            // Index 1 goes back through the dispatcher, so registered back callbacks run before
            // the screen closes.
            1 -> activity.onBackPressedDispatcher.onBackPressed()
            2 -> {
                AnalyticsReporter.trackEvent("AT_subs_restore", null)
                // The loading indicator is shown before the restore call; RestoreResultHandler
                // receives the result.
                DiscountMainActivity.getAdapter(activity).show()
                activity.billingManager?.restorePurchases(RestoreResultHandler(activity))
            }
            3 -> {
                // Tapping the plan that is already selected returns early, so selectPlan is not
                // run again. With a null or empty list, selectPlan(0) runs anyway.
                if (!activity.goodsList.isNullOrEmpty()) {
                    val selectedId = activity.selectedGoods?.goodsId
                    val planId = activity.goodsList?.get(0)?.goodsId
                    if (selectedId == planId) return
                }
                DiscountMainActivity.selectPlan(activity, 0)
            }
            4 -> {
                if (!activity.goodsList.isNullOrEmpty()) {
                    // Index 1 is compared only when at least two plans exist; otherwise
                    // selectPlan(1) runs without the check.
                    if ((activity.goodsList?.size ?: 0) > 1) {
                        val selectedId = activity.selectedGoods?.goodsId
                        val planId = activity.goodsList?.get(1)?.goodsId
                        if (selectedId == planId) return
                    }
                }
                DiscountMainActivity.selectPlan(activity, 1)
            }
            5 -> {
                if (!activity.goodsList.isNullOrEmpty()) {
                    if ((activity.goodsList?.size ?: 0) > 2) {
                        val selectedId = activity.selectedGoods?.goodsId
                        val planId = activity.goodsList?.get(2)?.goodsId
                        if (selectedId == planId) return
                    }
                }
                DiscountMainActivity.selectPlan(activity, 2)
            }
            6 -> {
                // When the stored int for this key is 1, the pay action closes the screen instead
                // of purchasing.
                if (PrefStore.getInt("zsgjwlti", 0) == 1) {
                    activity.finish()
                } else {
                    val goods = activity.selectedGoods
                    // With no selected plan, a toast is shown and no purchase starts.
                    if (goods == null) {
                        ToastHelper.show(2131820918)
                    } else {
                        activity.billingManager?.purchase(activity, goods.goodsId)
                    }
                }
            }
            7 -> {
                // Retry: shows the loading indicator, then reloads the goods through the view
                // model.
                DiscountMainActivity.getAdapter(activity).show()
                (activity.requireViewModel() as DiscountViewModel).loadGoods()
            }
            else -> activity.finish()
        }
    }

    fun applyProducts(list: List<GoodsItem>) {
        when (index) {
            9 -> {
                val manager = activity.billingManager
                // Index 9 only stores the list as other goods and queries details. It does not
                // touch goodsList or the plan cards.
                manager?.otherGoods = list
                manager?.queryDetails(false, null, null)
                activity.refreshPlans()
            }
            else -> {
                DiscountMainActivity.requireBinding(activity).clData.visibility = View.VISIBLE
                activity.binding!!.contentLayout.show()
                activity.binding!!.clNoNetwork.visibility = View.GONE
                (activity.loadingDialogLazy.value as LoadingDialog).dismiss()
                val manager = activity.billingManager
                manager?.goods = list
                activity.goodsList = list
                // The checks short-circuit, so later ones run only while earlier ones return
                // false. Details are queried only when none returns true.
                val owned = manager != null && (manager.hasOwnedInApp() || manager.hasOwnedSubscription() ||
                        manager.applyInAppDetails() || manager.applySubscriptionDetails())
                if (!owned) {
                    activity.billingManager?.queryDetails(false, null, null)
                }
                // Shows one plan card per product, up to three
                when (list.size) {
                    // With no products, prices are blanked and labels read "0% OFF", but card
                    // visibility is unchanged. Lists longer than three match no branch and leave
                    // the cards as they were.
                    0 -> activity.binding!!.let { vb ->
                        vb.priceOne.text = " "
                        vb.originalPriceOne.text = " "
                        vb.offLabelOne.text = "0% OFF"
                        vb.priceTwo.text = " "
                        vb.originalPriceTwo.text = " "
                        vb.offLabelTwo.text = "0% OFF"
                        vb.priceThree.text = " "
                        vb.originalPriceThree.text = " "
                        vb.offLabelThree.text = "0% OFF"
                    }
                    1 -> activity.binding!!.let { vb ->
                        vb.planOne.show()
                        vb.offLabelOne.hide()
                        vb.planTwo.hide()
                        vb.offLabelTwo.hide()
                        vb.planThree.hide()
                        vb.offLabelThree.hide()
                    }
                    2 -> activity.binding!!.let { vb ->
                        vb.planOne.show()
                        vb.offLabelOne.hide()
                        vb.planTwo.show()
                        vb.offLabelTwo.hide()
                        vb.planThree.hide()
                        vb.offLabelThree.hide()
                    }
                    3 -> activity.binding!!.let { vb ->
                        vb.planOne.show()
                        vb.offLabelOne.hide()
                        vb.planTwo.show()
                        vb.offLabelTwo.hide()
                        vb.planThree.show()
                        vb.offLabelThree.hide()
                    }
                }
                activity.refreshPlans()
                // The flag keeps the shimmer and plan animation to one start per activity, even
                // when products load again.
                if (!activity.shimmerStarted) {
                    activity.shimmerStarted = true
                    activity.binding!!.shimmerLayout.startShimmer()
                    activity.lifecycleScope.launch {
                        activity.animatePlans()
                    }
                }
            }
        }
    }

    /**
     * The argument type must match the index: a View for 0–8, a List for 9 and 10, a Boolean
     * otherwise. Any mismatch makes the cast throw.
     */
    override fun invoke(p1: Any?): Unit = when (index) {
        in 0..8 -> onClick(p1 as View)
        9, 10 -> applyProducts(p1 as List<GoodsItem>)
        else -> {
            val err = p1 as Boolean
            // The loading indicator is dismissed before the no-network state replaces the content.
            DiscountMainActivity.getAdapter(activity).dismiss()
            activity.binding!!.let { vb ->
                vb.clData.visibility = View.GONE
                vb.clNoNetwork.visibility = View.VISIBLE
                vb.actionRow.hide()
                vb.contentLayout.hide()
            }
        }
    }
}

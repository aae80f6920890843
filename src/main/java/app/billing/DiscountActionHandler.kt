/*
 * Routes the discount screen's callbacks through one function object whose constructor index picks
 * the behaviour, so one class serves many listeners. invoke casts its argument according to that
 * index: a View goes to onClick, a product list goes to applyProducts, and a Boolean switches the
 * screen to its no-network layout. The handler keeps only its two constructor values. It reads and
 * writes the activity's items, selectedItem, repository, adapter and binding, so every effect
 * lands on the activity. Product lists are written into the repository's product fields, and the
 * plan cards are then refreshed on the activity.
 */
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

    /**
     * Dispatches on index. Index 8 and any higher index fall to the else branch and close the
     * activity, because invoke only routes 0..8 here.
     */
    fun onClick(view: View) {
        when (index) {
            0 -> {
                AnalyticsReporter.trackEvent("AT_subs_manage", null)
                // Opens the Play Store subscription page, falling back to the app's store page
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://play.google.com/store/account/subscriptions")
                intent.setPackage("com.android.vending")
                // runCatching turns a failed start, such as no Play Store app being installed,
                // into a value, so the fallback can run instead of the app crashing.
                val error = runCatching { activity.startActivity(intent) }.exceptionOrNull()
                if (error != null) {
                    // The fallback intent has no package restriction, so any app that handles the
                    // store web link can open it.
                    val storeIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
                    )
                    // If the fallback also fails, the exception is swallowed and the click has no
                    // visible effect.
                    if (runCatching { activity.startActivity(storeIntent) }.exceptionOrNull() != null) {
                        error.localizedMessage
                    }
                }
            }
            // Goes through the dispatcher rather than finishing directly, so any registered back
            // callbacks still run.
            1 -> activity.onBackPressedDispatcher.onBackPressed()
            2 -> {
                AnalyticsReporter.trackEvent("AT_subs_restore", null)
                // The loading indicator is shown before the restore call; DiscountPurchaseHandler
                // receives the result.
                activity.adapter.show()
                activity.repository?.fetchPurchases(DiscountPurchaseHandler(activity))
            }
            3 -> {
                // Tapping the plan that is already selected does nothing. With a null or empty
                // item list the guard is skipped and selectItem(0) still runs. For example, with
                // items [A, B] and A selected, tapping the first card returns early.
                if (!activity.items.isNullOrEmpty()) {
                    val selectedId = activity.selectedItem?.goodsId
                    val planId = activity.items?.get(0)?.goodsId
                    if (selectedId == planId) return
                }
                activity.selectItem(0)
            }
            4 -> {
                // Compares ids only when at least two items exist. With one item, selectItem(1) is
                // still called, with an index past the end of the list.
                if (!activity.items.isNullOrEmpty()) {
                    if ((activity.items?.size ?: 0) > 1) {
                        val selectedId = activity.selectedItem?.goodsId
                        val planId = activity.items?.get(1)?.goodsId
                        if (selectedId == planId) return
                    }
                }
                activity.selectItem(1)
            }
            5 -> {
                // Compares ids only when three or more items exist. Otherwise selectItem(2) runs
                // unconditionally.
                if (!activity.items.isNullOrEmpty()) {
                    if ((activity.items?.size ?: 0) > 2) {
                        val selectedId = activity.selectedItem?.goodsId
                        val planId = activity.items?.get(2)?.goodsId
                        if (selectedId == planId) return
                    }
                }
                activity.selectItem(2)
            }
            6 -> {
                // A stored value of 1 makes the buy button just close the screen. Any other value,
                // including the default 0, goes on to the purchase.
                if (PrefStore.getInt("zsgjwlti", 0) == 1) {
                    activity.finish()
                } else {
                    val goods = activity.selectedItem
                    // Without a selected plan, a toast is shown and no billing call is made.
                    if (goods == null) {
                        ToastHelper.show(2131820918)
                    } else {
                        // A null repository skips the purchase without any message.
                        activity.repository?.launchPurchaseFlow(activity, goods.goodsId)
                    }
                }
            }
            7 -> {
                // The loader shown here is dismissed again by the index-10 product callback or by
                // the no-network callback.
                activity.adapter.show()
                activity.viewModel.startLoadingCache()
            }
            else -> activity.finish()
        }
    }

    /**
     * Index 9 handles subscription products. Any other index, which through invoke means 10,
     * handles in-app products and the full screen setup.
     */
    fun applyProducts(list: List<GoodsItem>) {
        when (index) {
            9 -> {
                val manager = activity.repository
                // toMutableList stores a new list, so the repository's copy is separate from the
                // caller's list.
                manager?.subscriptionProducts = list.toMutableList()
                manager?.queryPurchases(false, null, null)
                activity.refreshItems()
            }
            else -> {
                // Restores the layout that the no-network callback hides: buttons and content are
                // shown, the note is hidden and the loader is dismissed.
                activity.binding.buttonRow.visibility = View.VISIBLE
                activity.binding!!.contentLayout.show()
                activity.binding!!.noteText.visibility = View.GONE
                activity.adapter.dismiss()
                val manager = activity.repository
                manager?.inAppProducts = list.toMutableList()
                // This is the list that the card-selection clicks (indices 3–5) compare their
                // goodsId against.
                activity.items = list
                // The || chain stops at the first apply call that returns true, so later apply
                // calls are skipped. Purchases are queried again only when all four return false.
                // A null repository makes owned false, but the query call is then skipped by the
                // safe call.
                val owned = manager != null && (manager.applyInAppPurchases() || manager.applySubscriptionPurchases() ||
                        manager.applyInAppDetails() || manager.applySubscriptionDetails())
                if (!owned) {
                    activity.repository?.queryPurchases(false, null, null)
                }
                // Shows one plan card per product, up to three
                when (list.size) {
                    // With no products, the texts are blanked and the three discount labels are
                    // reset to "0% OFF". No layout is shown or hidden.
                    0 -> activity.binding!!.let { vb ->
                        vb.detailText.text = " "
                        vb.firstTextB.text = " "
                        vb.firstTextA.text = "0% OFF"
                        vb.ratingText.text = " "
                        vb.firstTextD.text = " "
                        vb.firstTextC.text = "0% OFF"
                        vb.statusText.text = " "
                        vb.badgeText.text = " "
                        vb.firstTextE.text = "0% OFF"
                    }
                    // sideLayout appears from one product, footerLayout from two and bottomLayout
                    // from three, and the three discount labels are always hidden. For example,
                    // two products show side and footer and hide bottom.
                    1 -> activity.binding!!.let { vb ->
                        vb.sideLayout.show()
                        vb.firstTextA.hide()
                        vb.footerLayout.hide()
                        vb.firstTextC.hide()
                        vb.bottomLayout.hide()
                        vb.firstTextE.hide()
                    }
                    2 -> activity.binding!!.let { vb ->
                        vb.sideLayout.show()
                        vb.firstTextA.hide()
                        vb.footerLayout.show()
                        vb.firstTextC.hide()
                        vb.bottomLayout.hide()
                        vb.firstTextE.hide()
                    }
                    // Lists longer than three match no branch and leave card visibility as it was.
                    3 -> activity.binding!!.let { vb ->
                        vb.sideLayout.show()
                        vb.firstTextA.hide()
                        vb.footerLayout.show()
                        vb.firstTextC.hide()
                        vb.bottomLayout.show()
                        vb.firstTextE.hide()
                    }
                }
                activity.refreshItems()
                // The shimmerStarted flag limits the shimmer and its coroutine to a single start,
                // even if products load more than once.
                if (!activity.shimmerStarted) {
                    activity.shimmerStarted = true
                    activity.binding!!.shimmerLayout.startShimmer()
                    // The coroutine runs in the activity's lifecycleScope, so it is cancelled when
                    // the activity is destroyed.
                    activity.lifecycleScope.launch {
                        ShimmerStartCoroutine2(activity).invoke()
                    }
                }
            }
        }
    }

    /**
     * The casts are unchecked: an argument of the wrong type for the index throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Unit = when (index) {
        in 0..8 -> onClick(p1 as View)
        9, 10 -> applyProducts(p1 as List<GoodsItem>)
        else -> {
            val err = p1 as Boolean
            // Any index outside 0..10 lands here. The loader is dismissed and the buttons, action
            // row and content are hidden behind the note text.
            activity.adapter.dismiss()
            activity.binding!!.let { vb ->
                vb.buttonRow.visibility = View.GONE
                vb.noteText.visibility = View.VISIBLE
                vb.actionRow.hide()
                vb.contentLayout.hide()
            }
        }
    }
}

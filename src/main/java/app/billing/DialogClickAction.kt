/*
 * Turns a click into one of the dialog actions picked by the action code: 0 or any unknown code
 * dismisses, 1 logs an event and starts buying the selected SKU, and 2 shows a loading dialog
 * while purchases are fetched into a DialogPurchaseHandler.
 */
package app.billing

import android.view.View
import app.analytics.AnalyticsReporter

class DialogClickAction(private val dialog: SubscriptionDialog, private val action: Int) : (View) -> Unit {

    fun onClick(view: View) {
        when (action) {
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                AnalyticsReporter.trackEvent("AT_ads_free_show_click", null)
                try {
                    // A missing activity or manager ends silently, like any error thrown below.
                    val activity = dialog.hostActivity ?: return
                    val m = dialog.skuCache ?: return
                    val sku = dialog.selectedSku
                    m.launchPurchaseFlow(activity, sku?.productId)
                } catch (e: Throwable) {
                    // 忽略异常，避免崩溃
                }
            }
            2 -> {
                dialog.getLoadingDialog().show()
                dialog.skuCache?.fetchPurchases(DialogPurchaseHandler(dialog))
            }
            else -> {
                dialog.dismiss()
            }
        }
    }

    override fun invoke(view: View) {
        onClick(view)
    }
}

/*
 * Sends analytics events for a purchased productId based on the activity's product lists and
 * launch intent.
 */
package app.billing

import app.analytics.AnalyticsReporter
import com.ai.language.open.translate.ui.discount.DiscountMainActivity

class PlanStatusReporter(
    private val activity: DiscountMainActivity,
    private val productId: String
) {
    fun invoke() {
        val repo = activity.repository

        // With a null repository both product loops are skipped. Each matching entry fires an
        // event, so duplicate goodsIds fire it more than once.
        repo?.inAppProducts?.forEach { p ->
            if (p.goodsId == productId) {
                val eventName = when (p.monthType) {
                    0  -> "AT_subs_plan_week"
                    1  -> "AT_subs_plan_month"
                    3  -> "AT_subs_plan_quarter"
                    12 -> "AT_subs_plan_year"
                    else -> return@forEach
                }
                AnalyticsReporter.trackEvent(eventName, null)
            }
        }

        repo?.subscriptionProducts?.forEach { p ->
            if (p.goodsId == productId) {
                AnalyticsReporter.trackEventWithArg("AT_Limit_buy_sus", "detail")
            }
        }

        // The extra defaults to 5, which matches neither branch, so no event is sent. Values 7 and
        // 8 share one event and 9 has its own.
        val plan = activity.intent.getIntExtra("likenncuvshbcsa", 5)
        if (plan in listOf(7, 8)) {
            AnalyticsReporter.trackEvent("AT_Bot_sub_sus", null)
        } else if (plan == 9) {
            AnalyticsReporter.trackEvent("AT_Offline_trans_sub_sus", null)
        }
    }
}

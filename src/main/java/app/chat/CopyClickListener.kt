/*
 * Handles a click on a copy icon by logging an analytics event and copying the text of the
 * holder's current record.
 */
package app.chat

import app.analytics.AnalyticsReporter
import android.view.View

/**
 * Click listener for copy buttons in holders.
 */
class CopyClickListener(
    private val holder: ConversationViewHolder,
    private val mode: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Both modes behave the same, and a null item from getItem skips the copy but the event is
        // still logged.
        when (mode) {
            0 -> {
                AnalyticsReporter.trackEvent("AT_Conver_trans_copy", null)
                val item = holder.getItem()
                item?.copyText()
            }
            else -> {
                AnalyticsReporter.trackEvent("AT_Conver_trans_copy", null)
                val item = holder.getItem()
                item?.copyText()
            }
        }
    }
}

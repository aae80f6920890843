/*
 * Builds the adapter chosen by index for the today-history screen. Index 0 gives a new
 * TodayHistoryAdapter2, and any other index pairs the activity's existing header adapter with a
 * HistoryPlaceholder in a ConcatAdapterController.
 */
package app.news.adapter

import androidx.recyclerview.widget.ConcatAdapter
import app.concat.ConcatAdapterController
import com.ai.language.open.translate.ui.news.TodayHistoryListActivity

class AdapterFactory(
    val activity: TodayHistoryListActivity,
    val index: Int
) : (() -> Any) {

    override fun invoke(): Any {
        return when (index) {
            0 -> TodayHistoryAdapter2(activity)

            else -> {
                // headerAdapter must already hold a TodayHistoryAdapter2, or this cast throws.
                val adapter = activity.headerAdapter.value as TodayHistoryAdapter2
                ConcatAdapterController(adapter, HistoryPlaceholder().also {
                    it.listener = ActivityRequest(activity, 1)
                }, ConcatAdapter.Config.DEFAULT)
            }
        }
    }
}

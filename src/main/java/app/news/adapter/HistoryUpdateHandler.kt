/*
 * Receives updates for TodayHistoryListActivity and routes them by index. Index 0 submits a list
 * of history items to the header adapter, 1 turns a boolean into the content adapter's load state,
 * and any other index triggers back navigation. Null data is ignored for 0 and 1.
 */
package app.news.adapter

import app.concat.ConcatAdapterController
import com.ai.language.open.translate.ui.news.TodayHistoryListActivity
import state.BoolState

class HistoryUpdateHandler(
    val activity: TodayHistoryListActivity,
    val index: Int
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (index) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (data as List<HistoryListItem>?)?.let {
                    (activity.headerAdapter.value as TodayHistoryAdapter2).submitList(it)
                }
            }

            1 -> {
                (data as Boolean?)?.let {
                    val value = activity.concatHolder.value as ConcatAdapterController
                    // The state is the inverse of the flag, so true yields BoolState(false).
                    val state = BoolState(!it)
                    value.contentAdapter?.loadState = state
                }
            }

            else -> activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}

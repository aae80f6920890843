/*
 * Scrolls the activity's list back to the first item when tapped.
 */
package app.news.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ai.language.open.translate.ui.news.TodayHistoryDetailActivity

class ScrollToTopAction2(
    private val activity: TodayHistoryDetailActivity,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val lm = activity.binding.listView.layoutManager as LinearLayoutManager
        // Example: with item 40 first visible, the list jumps to 3 and then animates over only
        // three items. From position 2 it animates directly.
        val first = lm.findFirstVisibleItemPosition()
        // Jump close to the top first so the smooth scroll stays short
        if (first >= 3) {
            activity.binding.listView.scrollToPosition(3)
        }
        activity.binding.listView.smoothScrollToPosition(0)
    }
}

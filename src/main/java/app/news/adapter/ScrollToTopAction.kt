/*
 * A click callback that drives the today-history screen's recycler view.
 */
package app.news.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ai.language.open.translate.ui.news.TodayHistoryListActivity

/**
 * 列表滚回顶部；离顶部较远时先跳到第 3 项再平滑滚动。
 */
class ScrollToTopAction(private val activity: TodayHistoryListActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val layoutManager = activity.binding.recyclerView.layoutManager as LinearLayoutManager
    
        // For example, from position 40 it jumps to 3 so the smooth scroll stays short. From
        // position 2 it scrolls smoothly straight to 0.
        if (layoutManager.findFirstVisibleItemPosition() >= 3) {
            activity.binding.recyclerView.scrollToPosition(3)
        }
        activity.binding.recyclerView.smoothScrollToPosition(0)
    }
}

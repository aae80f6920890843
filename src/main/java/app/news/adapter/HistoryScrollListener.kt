/*
 * Toggles the activity's up button from the list's scroll state, reading the activity's binding on
 * each event.
 */
package app.news.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ai.language.open.translate.ui.news.TodayHistoryListActivity

/**
 * 列表停止滚动后，根据首个完全可见项的位置显示或隐藏回到顶部按钮。
 */
class HistoryScrollListener(private val activity: TodayHistoryListActivity) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Stops here once the activity is destroyed, so the views of a finished screen are not
        // touched.
        if (activity.isActivityDestroyed()) return
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val binding = activity.binding
            // This is NO_POSITION (-1) when no item is fully visible, and that case falls into the
            // hide branch.
            val firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
            // Position 3 or more shows the button, and 2 or less hides it; for example, a fully
            // visible item at 5 shows it.
            if (firstVisibleItem > 2) {
                // The fade runs only when the button changes from hidden, so repeated idle events
                // don't restart the animation.
                if(binding.fabUp.visibility != View.VISIBLE){
                    binding.fabUp.visibility = View.VISIBLE;
                    binding.fabUp.alpha = 0f;
                    binding.fabUp.animate().setDuration(300).alpha(1f).start()
                }
            } else {
                // Hiding is immediate, with no fade.
                binding.fabUp.visibility = View.GONE;
            }
        }
    }
}

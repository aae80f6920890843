/*
 * Shows or hides the back-to-top icon of NewsListActivity once scrolling stops, based on which
 * item is the first fully visible one. Nothing runs while scrolling is still going on, or after
 * the activity is destroyed.
 */
package app.news.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ai.language.open.translate.ui.news.NewsListActivity

class NewsScrollListener(private val activity: NewsListActivity) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (activity.isActivityDestroyed()) return

        if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 空闲状态
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val fabGoBack = activity.binding.backIcon
            val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

            // Positions 3 and above show the icon. Positions 0 to 2 hide it, and so does
            // NO_POSITION (-1), returned when no item is fully visible.
            if (firstVisibleItemPosition > 2) {
                // The icon fades in from transparent only when it was not already visible, so
                // repeated idle events do not restart the 300 ms animation.
                if (fabGoBack.visibility != View.VISIBLE) {
                    fabGoBack.visibility = View.VISIBLE
                    fabGoBack.alpha = 0f
                    fabGoBack.animate()
                        .setDuration(300)
                        .alpha(1f)
                        .start()
                }
            } else {
                fabGoBack.visibility = View.GONE
            }
        }
    }
}

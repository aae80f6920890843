/*
 * Shows or hides the activity's scroll-to-top button whenever the list comes to rest, based on the
 * first fully visible position. Once the activity is destroyed it does nothing.
 */
package app.news.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ai.language.open.translate.ui.news.TodayHistoryDetailActivity

class HistoryScrollListener2(
    private val activity: TodayHistoryDetailActivity,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int,
    ) {
        super.onScrollStateChanged(recyclerView, newState)

        if (activity.isActivityDestroyed()) {
            return
        }
        // 0 is RecyclerView's idle state, so the check runs only after a scroll ends.
        if (newState == 0) {
            val lm = recyclerView.layoutManager as LinearLayoutManager
            val fab = activity.binding.imageOne

            // The scroll-up button fades in once the list is scrolled past the third item
            val first = lm.findFirstCompletelyVisibleItemPosition()
            if (first > 2) {
                // The fade starts only when the button is not already visible, so repeated idle
                // events don't restart it from alpha 0. Example: first = 5 shows it; first = 1, or
                // -1 when no item is fully visible, hides it.
                if (fab.visibility != View.VISIBLE) {
                    fab.visibility = View.VISIBLE
                    fab.alpha = 0f
                    fab.animate().setDuration(300).alpha(1f).start()
                }
            } else {
                fab.visibility = View.GONE
            }
        }
    }
}

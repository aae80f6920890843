/*
 * Shows or hides the index view's hideRunnable from scroll-state changes. State 1 cancels a
 * pending hide, and state 0 posts it to run after one second.
 */
package app.ui.touch

import androidx.recyclerview.widget.RecyclerView
import com.ai.language.open.translate.ui.widget.IndexFastScrollRecyclerView

class ScrollStateListener(val indexView: IndexFastScrollRecyclerView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val view = indexView
        when (newState) {
            1 -> {
                recyclerView.removeCallbacks(view.hideRunnable)
                view.fastScrollHelper?.let { it.isIdle = true }
            }

            // It is posted on the same recyclerView that removeCallbacks uses, so a later state 1
            // can cancel this delayed hide.
            0 -> recyclerView.postDelayed(view.hideRunnable, 1000L)
        }
    }
}

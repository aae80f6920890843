/*
 * Click handler that scrolls NewsListActivity's list back to the top; when the first visible item
 * is at position 3 or later, it first jumps to position 3, so the smooth scroll to 0 only animates
 * a few rows.
 */
package app.news.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ai.language.open.translate.ui.news.NewsListActivity

class ScrollToTopClickListener(private val activity: NewsListActivity) : ((View) -> Unit) {

    override fun invoke(view: View) {
        val layoutManager = activity.binding.recyclerView.layoutManager as LinearLayoutManager
        if (layoutManager.findFirstVisibleItemPosition() >= 3) {
            activity.binding.recyclerView.scrollToPosition(3)
        }
        activity.binding.recyclerView.smoothScrollToPosition(0)
    }
}

/*
 * Waits until the row at position is on screen, then loads a native ad into its holder on the main
 * thread. After a short first delay it polls the layout manager's visible range. Any thrown error,
 * including cancellation, ends the job silently.
 */
package app.news.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.NewsItem
import com.ai.language.open.translate.ui.news.NewsListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.visibleItemCheck(
    position: Int,
    adapter: NewsListAdapter2,
    holder: AdItemHolder,
    item: NewsItem,
    activity: NewsListActivity
) {
    try {
        val lm = activity.binding.recyclerView.layoutManager as? LinearLayoutManager

        delay(16) // 约1-2帧

        while (true) {
            // The job stops without loading if the list has no LinearLayoutManager, the holder was
            // rebound to another item, or the activity is destroyed.
            if (lm == null || holder.newsItem != item || activity.isActivityDestroyed()) return

            val first = lm.findFirstVisibleItemPosition()
            // The last visible position is included, so the bottom-most row counts as
            // visible.
            val visible = position >= first && position <= lm.findLastVisibleItemPosition()

            // With first 4 and last 9, position 9 breaks out of the loop, while position 10 keeps
            // polling.
            if (visible) break
            delay(33) // 约每2帧检查一次，直到可见
        }

        // The load runs on Dispatchers.Main, whatever dispatcher did the polling.
        withContext(Dispatchers.Main) {
            LoadNativeAdCoroutine(position, adapter, holder, activity).load()
        }
    } catch (_: Throwable) {
    }
}

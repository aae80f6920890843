package app.news.adapter

import android.widget.TextView
import com.ai.language.open.translate.ui.news.TodayHistoryDetailActivity

/**
 * Runs once the detail's hidden text view holds the event's text (with its images replaced by
 * placeholders): each paragraph becomes text rows, a placeholder in it becomes the image row of
 * its source, a native ad row follows the first paragraph, and the rows are shown after the
 * title and image rows already in [items]. [paragraphs] receives the paragraphs' text.
 */
class HistoryLayoutRunnable(
    private val activity: TodayHistoryDetailActivity,
    private val paragraphs: ArrayList<Any>,
    private val textView: TextView,
    private val images: LinkedHashMap<String, String>,
    private val items: ArrayList<ListItem>,
) : Runnable {

    override fun run() {
        if (activity.isActivityDestroyed()) return
        val parts = textView.text.toString().split('\n').filter { it.isNotBlank() }
        paragraphs.addAll(parts)
        parts.forEachIndexed { index, part ->
            TodayHistoryDetailActivity.splitText(images, items, TextItem(part))
            if (index == 0) items.add(NativeAdItem())
        }
        activity.adapter.value.submitList(items.toList())
    }
}

/*
 * Handles a click on the history detail screen according to kind: 0 opens a NewsItem's content in
 * the activity's text view, 1 goes back, and any other kind shows the report dialog. For kind 0 it
 * builds a title-and-image list. It then rewrites every image tag in the content into a numbered
 * placeholder and keeps a map from each placeholder to its source. Finally it posts
 * HistoryLayoutRunnable with the text view, that map and the list.
 */
package app.news.adapter

import app.util2.NewsItem
import com.ai.language.open.translate.ui.news.TodayHistoryDetailActivity
import java.util.regex.Pattern
import java.text.SimpleDateFormat as DateFormats

class HistoryDetailClickAction(
    private val activity: TodayHistoryDetailActivity,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null argument ends the click with no effect. Any other value must be a
                // NewsItem for the cast to succeed.
                val newsItem = p1 as NewsItem? ?: return

                val activity = activity

                val dateVal = newsItem.date
                if (!dateVal.isNullOrEmpty() && DateFormats("MM-dd").parse(dateVal) != null) {
                    DateFormats("MM/dd")
                }
                val title = newsItem.title ?: ""
                val imgUrl = newsItem.imageUrl ?: ""

                val ul = mutableListOf<ListItem>(
                    TitleItem(title),
                    ImageItem(imgUrl),
                )

                val displayList = ArrayList<ListItem>()
                displayList.addAll(ul)

                val fullContent = newsItem.content ?: ""

                val tv = activity.binding.includedView.textView
                val ls = ArrayList<Any>()
                val md = LinkedHashMap<String, String>()
                var fc = fullContent

                // Each <image src=...> tag is replaced by a numbered placeholder; the map keeps its source
                val pattern = Pattern.compile("<image[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>")
                // The matcher reads the content as it was before any replacement, so rewriting fc
                // inside the loop does not shift later matches. Example: "a<image src='x.png'>b"
                // becomes "a<image_1>b" with md holding "<image_1>" to "x.png".
                val matcher = pattern.matcher(fc)
                var imgCount = 0
                while (matcher.find()) {
                    val fullTag = matcher.group()
                    val src = matcher.group(1)
                    if (src == null) {
                        continue
                    }
                    imgCount++
                    val placeholder = "<image_${imgCount}>"
                    fc = fc.replace(fullTag, placeholder)
                    md[placeholder] = src
                }

                tv.setText(fc)
                // Posting makes the runnable run on a later pass of the UI thread, after setText
                // has returned and the view can lay out the new text.
                tv.post(
                    HistoryLayoutRunnable(activity, ls, tv, md, displayList),
                )
            }
            1 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                val dialog = activity.reportDialog.value
                val fm = activity.supportFragmentManager
                dialog.showDialog(fm)
            }
        }
    }
}

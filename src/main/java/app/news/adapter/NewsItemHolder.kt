/*
 * One card row of NewsListAdapter. Taps on detailView go to NewsListClickListener with kind 0, and
 * taps on headerLayout go to ViewActionHandler with code 9. imageUrl records the URL last bound so
 * ImageLoadListener can skip images that arrive for an earlier binding.
 */
package app.news.adapter

import androidx.recyclerview.widget.RecyclerView
import app.bridge2.ViewActionHandler
import app.ui.binding.ShapeableCardBinding
import app.ui.setClickAction

class NewsItemHolder(
    val adapter: NewsListAdapter,
    val binding: ShapeableCardBinding,
) : RecyclerView.ViewHolder(binding.rootLayout) {

    var imageUrl: String? = null

    init {
        val clickListener = NewsListClickListener(adapter.activity, 0)
        val tvMore = binding.detailView
        tvMore.setClickAction(clickListener)

        val handler = ViewActionHandler(this,adapter,adapter.activity,9)
        val clTop = binding.headerLayout
        clTop.setClickAction(handler)
    }
}

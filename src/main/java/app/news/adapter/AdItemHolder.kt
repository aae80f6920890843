/*
 * Holds one row of NewsListAdapter2 and sends taps on its content area to ViewActionHandler with
 * code 10. The adapter fills newsItem and imageUrl on each bind.
 */
package app.news.adapter

import androidx.recyclerview.widget.RecyclerView
import app.bridge2.ViewActionHandler
import app.ui.binding.ItemMessageBinding
import app.ui.setClickAction
import app.util2.NewsItem

class AdItemHolder(
    val adapter: NewsListAdapter2,
    val binding: ItemMessageBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set on bind. ImageLoadListener compares it with the finished request's model and drops
     * results for a URL this row no longer shows.
     */
    var imageUrl: String? = null
    var newsItem: NewsItem? = null


    init {
        val handler = ViewActionHandler(adapter,this,adapter.activity, 10)
        val clBg = binding.contentLayout
        clBg.setClickAction(handler)
    }
}

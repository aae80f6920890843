package p7

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ConcatItemAdapter
import app.news.adapter.ClickHandler
import app.news.adapter.HistoryPlaceholder
import app.news.adapter.ItemViewHolder
import app.state.LoadState
import state.BoolState

/**
 * The load-more footer of the news lists: a spinner while a page loads, a tap-to-load row while
 * more may follow (it also loads by itself as soon as it scrolls into view), and nothing once the
 * last page has come. The [listener] names the screen whose next page is loaded.
 */
open class b_2 : ConcatItemAdapter() {

    var listener: a_2? = null

    /** Moves the footer to the given state (LOADING when a load starts). */
    fun trackClick(state: LoadState) {
        loadState = state
    }

    /** Closes the footer: no further page is asked for. */
    fun closeWithCallback() {
        loadState = BoolState(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = ItemViewHolder(parent)
        holder.btn.setOnClickListener(ClickHandler(this as HistoryPlaceholder, 0))
        holder.noInternetIcon.setOnClickListener(ClickHandler(this, 1))
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder
        val state = loadState
        val more = state is BoolState && !state.endReached
        holder.itemView.isVisible = state == LoadState.LOADING || more
        holder.loadingContainer.isVisible = state == LoadState.LOADING
        holder.loadingText.isVisible = state == LoadState.LOADING
        holder.btn.isVisible = more
        holder.noInternetIcon.isVisible = more
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val state = loadState
        if (state is BoolState && !state.endReached && listener != null) {
            // Posted: the footer's new state can't be bound while the list is laying out.
            holder.itemView.post { ClickHandler(this as HistoryPlaceholder, 0).onClick(holder.itemView) }
        }
    }
}

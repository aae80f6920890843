package app.concat

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The app's base for lists that bind plain items (the shape of BaseRecyclerViewAdapterHelper 4's
 * BaseQuickAdapter, whose helpers app/concat copies): it holds the items, hands each row its item
 * and lets subclasses pick the view type from the whole list. [attachListeners] hear every row
 * that is attached to the window.
 */
abstract class FileItemAdapter<T : Any>(items: List<T> = emptyList()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    open var items: List<T> = items

    var attachListeners: ArrayList<AttachListener>? = null

    private var recyclerView: RecyclerView? = null

    /** The context of the list this adapter is attached to. */
    val context: Context
        get() = recyclerView!!.context

    abstract fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: T?)

    open fun getItemViewType(position: Int, list: List<T>): Int = 0

    fun getItem(position: Int): T? = items.getOrNull(position)

    @SuppressLint("NotifyDataSetChanged")
    open fun submitList(list: List<T>?) {
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        onCreateViewHolder(parent.context, parent, viewType)

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindViewHolder(holder, position, getItem(position))

    final override fun getItemViewType(position: Int): Int = getItemViewType(position, items)

    override fun getItemCount(): Int = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        attachListeners?.forEach { it.onViewHolderAttached(holder) }
    }
}

/*
 * Compares rows with DIFF, which lets an old DiffableItem row judge the new row and otherwise uses
 * equals. Every holder is cast to BaseViewHolder at bind time, so subclasses must only create
 * those; recycling quietly skips any other holder.
 */
package app.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The app's list adapter: rows are any objects (DiffableItem rows decide sameness themselves,
 * others by equality), each bound by its BaseViewHolder.
 */
abstract class BaseListAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Made public so callers outside the adapter can read rows; it throws for an out-of-range
     * position, whereas getItemAt returns null.
     */
    public override fun getItem(position: Int): Any = super.getItem(position)

    fun getItemAt(position: Int): Any? = currentList.getOrNull(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bindItem(getItem(position))
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? BaseViewHolder)?.endLifecycle()
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<Any>() {
            // Only the old row's type decides: an old row that is not a DiffableItem is compared
            // by equality even when the new row is one.
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                if (oldItem is DiffableItem) oldItem.areItemsTheSame(newItem) else oldItem == newItem

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                if (oldItem is DiffableItem) oldItem.areContentsTheSame(newItem) else oldItem == newItem
        }
    }
}

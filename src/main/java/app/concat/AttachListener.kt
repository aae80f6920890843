package app.concat

import androidx.recyclerview.widget.RecyclerView

/** Hears each row of a [FileItemAdapter] that is attached to the window. */
interface AttachListener {
    fun onViewHolderAttached(viewHolder: RecyclerView.ViewHolder)
}

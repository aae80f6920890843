/*
 * Attach listener holding a ConcatAdapterController; its attach callback does nothing.
 */
package app.concat

import androidx.recyclerview.widget.RecyclerView

class ConcatAdapterListener(val controller: ConcatAdapterController) : AttachListener {
    override fun onViewHolderAttached(viewHolder: RecyclerView.ViewHolder) {
    }
}

/*
 * List adapter whose rows all use one layout: every view type inflates a FrameContainerBinding2
 * without attaching it to the parent and wraps it in a FileItemViewHolder that keeps this adapter
 * as owner.
 */
package app.news.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.file.translate.FileItemViewHolder
import app.ui.binding.FrameContainerBinding2
import app.adapter.BaseListAdapter
import app.adapter.inflateBinding

class HistoryHeaderAdapter : BaseListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = inflateBinding(parent, FrameContainerBinding2::class.java, parent, false)
        return FileItemViewHolder(this, binding)
    }
}

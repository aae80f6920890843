/*
 * Backs the sort popup's list: every row is inflated as an image-and-text binding and held by a
 * FileItemViewHolder that is given this adapter.
 */
package app.file.translate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextViewBinding
import app.adapter.inflateBinding as inflate
import app.adapter.BaseListAdapter

class SortOptionAdapter(val popup: SortPopupWindow) : BaseListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FileItemViewHolder(this, parent.inflate(ImageTextViewBinding::class.java, parent, false))
    }
}

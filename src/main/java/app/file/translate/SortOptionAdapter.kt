package app.file.translate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextViewBinding
import app.viewbinding.inflate
import app.widget.BaseListAdapter

class SortOptionAdapter(val popup: SortPopupWindow) : BaseListAdapter<Any, ImageTextViewBinding>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Rows are inflated without being attached to the parent; RecyclerView attaches them
        // itself.
        return FileItemViewHolder(this, parent.inflate(ImageTextViewBinding::class.java, parent, false))
    }
}

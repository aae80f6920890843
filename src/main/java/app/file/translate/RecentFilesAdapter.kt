/*
 * Supplies the recent-files list of FileTransRecentActivity with FileItemViewHolder rows that bind
 * FileItemWrapper URIs as type 0.
 */
package app.file.translate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import app.ui.binding.ResultItemBinding
import app.adapter.inflateBinding
import com.ai.language.open.translate.ui.file.FileTransRecentActivity

/**
 * [FileTransRecentActivity]で最近のファイルを表示するアダプター
 */
class RecentFilesAdapter(
    val activity: FileTransRecentActivity
) : BaseListAdapter() {
    /**
     * Each row gets a freshly inflated ResultItemBinding that is not attached to the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        FileItemViewHolder(
            adapter = this,
            binding = inflateBinding(parent, ResultItemBinding::class.java, parent, false)
        )
}

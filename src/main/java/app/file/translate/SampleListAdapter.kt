/*
 * Supplies the sample-file grid of FileTransSelectActivity; its holders size each row to one
 * column and bind file path strings as type 2.
 */
package app.file.translate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import app.ui.binding.ItemRowBinding
import app.adapter.inflateBinding
import com.ai.language.open.translate.ui.file.FileTransSelectActivity

/**
 * [FileTransSelectActivity]でサンプルファイルを表示するアダプター
 */
class SampleListAdapter(
    val activity: FileTransSelectActivity
) : BaseListAdapter() {
    /**
     * The holder constructor needs the root's layout params to be non-null so it can set the
     * column width.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        FileItemViewHolder(
            adapter = this,
            binding = inflateBinding(parent, ItemRowBinding::class.java, parent, false)
        )
}

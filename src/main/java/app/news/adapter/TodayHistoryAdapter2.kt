/*
 * Content adapter for the today-history list that creates one of two holder kinds by view type.
 * Each holder is inflated from its binding without attaching to the parent and is owned by this
 * adapter.
 */
package app.news.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.file.translate.FileItemViewHolder
import app.ui.binding.FrameRelativeBinding2
import app.ui.binding.ImageTextItemBinding2
import base.BaseContentAdapter
import com.ai.language.open.translate.ui.news.TodayHistoryListActivity
import app.adapter.inflateBinding

class TodayHistoryAdapter2(
    val activity: TodayHistoryListActivity
) : BaseContentAdapter() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 yields an ad row (AdViewHolder2); every other type, such as 0, yields a
        // FileItemViewHolder with an image-and-text binding.
        return if (viewType == 1) AdViewHolder2(this, inflateBinding(parent, FrameRelativeBinding2::class.java, parent, false)) else FileItemViewHolder(this, inflateBinding(parent, ImageTextItemBinding2::class.java, parent, false))
    }
}

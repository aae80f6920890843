/*
 * Adapter that turns a viewType into a NewsItemViewHolder with the matching inflated binding;
 * unknown types fall back to the title layout.
 */
package app.news.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import base.BaseAdapter
import com.ai.language.open.translate.ui.news.TodayHistoryDetailActivity

import databinding.ItemNewsAdBinding
import databinding.ItemNewsImageBinding
import databinding.ItemNewsQuestionBinding
import databinding.ItemNewsTitleBinding
import app.adapter.inflateBinding

class TodayHistoryAdapter(val activity: TodayHistoryDetailActivity) : BaseAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The holder's own viewType comes from the binding overload, not from this argument. For
        // example, argument 0 makes a title holder that binds through branch 3, and argument 3
        // makes an ad holder that binds through branch 0.
        return when (viewType) {
            0 -> NewsItemViewHolder(this, inflateBinding(parent, ItemNewsTitleBinding::class.java, parent, false) as ItemNewsTitleBinding)
            1 -> NewsItemViewHolder(this, inflateBinding(parent, ItemNewsImageBinding::class.java, parent, false) as ItemNewsImageBinding)
            2 -> NewsItemViewHolder(this, inflateBinding(parent, ItemNewsQuestionBinding::class.java, parent, false) as ItemNewsQuestionBinding)
            3 -> NewsItemViewHolder(this, inflateBinding(parent, ItemNewsAdBinding::class.java, parent, false) as ItemNewsAdBinding)
            else -> NewsItemViewHolder(this, inflateBinding(parent, ItemNewsTitleBinding::class.java, parent, false) as ItemNewsTitleBinding)
        }
    }
}

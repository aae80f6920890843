/*
 * Adapter for the phrase list screen that creates a PhraseListViewHolder around each inflated card
 * binding. The holder reads this adapter's activity field to wire its click handlers.
 */
package app.task

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import app.ui.binding.CardItemBinding2
import app.adapter.inflateBinding
import com.ai.language.open.translate.ui.phrase.PhaseListActivity

class PhraseListAdapter(val activity: PhaseListActivity) : BaseListAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PhraseListViewHolder(this, parent.inflateBinding(CardItemBinding2::class.java, parent, false))
}

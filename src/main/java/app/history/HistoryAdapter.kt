/*
 * Creates history rows by inflating a SlidingPanelBinding into the parent without attaching it,
 * then wrapping it in a HistoryViewHolder that keeps this adapter for access to the activity.
 */
package app.history

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SlidingPanelBinding
import com.ai.language.open.translate.ui.history.TransHistoryActivity
import app.adapter.BaseListAdapter
import app.adapter.inflateBinding

class HistoryAdapter(val activity: TransHistoryActivity) : BaseListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HistoryViewHolder(
            this,
            inflateBinding(parent, SlidingPanelBinding::class.java, parent, false)
        )
    }
}

/*
 * List adapter for favorites that inflates a SlidingPanelBinding for every row, whatever the view
 * type. It wraps each one in a FavoriteViewHolder that keeps this adapter, so holders can reach
 * the activity.
 */
package app.favorite

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import app.adapter.inflateBinding
import app.ui.binding.SlidingPanelBinding
import com.ai.language.open.translate.ui.favorite.FavoriteActivity

class FavoriteAdapter(val activity: FavoriteActivity) : BaseListAdapter() {

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = inflateBinding(parent, SlidingPanelBinding::class.java, parent, false)
        return FavoriteViewHolder(this, binding)
    }
}

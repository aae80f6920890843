package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.state.LoadState
import state.BoolState

/**
 * A list's footer that shows its [loadState] as one row after the content; a new state rebinds it.
 */
abstract class ConcatItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var loadState: LoadState = BoolState(true)
        set(value) {
            if (field != value) {
                field = value
                notifyItemChanged(0)
            }
        }

    override fun getItemCount(): Int = 1
}

/*
 * Supplies a RecyclerView holder whose item view is a new FrameLayout that fills its parent and is
 * prepared by StateLayoutHelper.setup.
 */
package app.ui.state

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.sdk.StateLayoutHelper
import app.ui.recycler.LoadStateAdapter

/**
 * Holder whose item view is a full-size [FrameLayout] used to show a state layout.
 */
class StateViewHolder private constructor(
    val stateLayout: FrameLayout
) : RecyclerView.ViewHolder(stateLayout), LoadStateAdapter {

    /**
     * The layout is built and set up before the private constructor runs, so stateLayout is ready
     * as soon as the holder exists.
     */
    constructor(parent: ViewGroup) : this(FrameLayout(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        StateLayoutHelper.setup(this)
    })

    companion object {
        const val VIEW_TYPE = 0
    }
}

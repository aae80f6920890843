// A stand-in for BaseRecyclerViewAdapterHelper 4's QuickGridLayoutManager (not served here), not the
// real library: a GridLayoutManager that keeps the adapter it is attached to, which the app's span-size
// lookup reads as b (the real class keeps it in the same place).
package com.chad.library.adapter4.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class QuickGridLayoutManager : GridLayoutManager {
    /** The adapter of the RecyclerView this manager is attached to, or null. */
    @JvmField
    var b: RecyclerView.Adapter<*>? = null

    constructor(context: Context, spanCount: Int) : super(context, spanCount)

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        b = view.adapter
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        b = newAdapter
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        b = null
    }
}

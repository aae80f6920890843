package app.viewtree

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/** Walks views: the direct children of a view (none when it is no ViewGroup). */
object ViewTree {
    @JvmStatic
    fun children(view: View): Sequence<View> = (view as? ViewGroup)?.children ?: emptySequence()
}

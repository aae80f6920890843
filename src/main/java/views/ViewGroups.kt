package views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children as childViews

/** A ViewGroup's child views in order (androidx.core's ViewGroup.children). */
object ViewGroups {
    @JvmStatic
    fun children(group: ViewGroup): Sequence<View> = group.childViews
}

package androidx.fragment.app

import android.view.View

/** Transition helpers of the app's fragment code (androidx.activity.m_2 kind 4). */
object j1_2 {
    /** Sets [visibility] on every view of [views]. */
    @JvmStatic
    fun a(visibility: Int, views: ArrayList<View>) {
        for (view in views) view.visibility = visibility
    }
}

/*
 * Static forwarders for Java callers to the extension and top-level helpers in ViewExt. Only
 * measureSize and newJob add logic of their own.
 */
package app.ui

import android.content.Context
import android.view.View
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/** The view helpers that callers reach through the name ViewBoundsKt. */
object ViewBoundsKt {
    /**
     * All three click names install the 500 ms throttled listener, replacing any click listener
     * the view already had.
     */
    @JvmStatic
    fun setSingleClick(view: View, action: (View) -> Any?) = view.setSafeClickListener(action)

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Any?) = view.setSafeClickListener(action)

    @JvmStatic
    fun setClickListener(view: View, action: (View) -> Any?) = view.setSafeClickListener(action)

    /**
     * interval is in milliseconds of elapsed realtime.
     */
    @JvmStatic
    fun setIntervalClick(view: View, interval: Long, action: (View) -> Any?) = view.setThrottledClick(interval, action)

    @JvmStatic
    fun isNightMode(context: Context): Boolean = app.ui.isNightMode(context)

    @JvmStatic
    fun isDarkMode(context: Context): Boolean = app.ui.isNightMode(context)

    @JvmStatic
    fun getStatusBarHeight(): Int = statusBarHeight()

    /** Measured width and height of the view with unbounded specs. */
    @JvmStatic
    fun measureSize(view: View): IntArray {
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // UNSPECIFIED lets the view report the size it wants, free of its parent's limits and of
        // any layout pass.
        view.measure(spec, spec)
        return intArrayOf(view.measuredWidth, view.measuredHeight)
    }

    /**
     * A SupervisorJob, so one failing child does not cancel its siblings or this job.
     */
    @JvmStatic
    fun newJob(): Job = SupervisorJob()
}

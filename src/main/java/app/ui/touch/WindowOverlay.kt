/*
 * Shows a view as its own window through WindowManager, with layoutParams built once at
 * construction. attach and detach check isAttachedToWindow, so repeated calls do nothing. To move
 * or resize the overlay, a caller changes layoutParams and then calls updateLayout, which only
 * applies them while the view is attached.
 */
package app.ui.touch

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.WindowManager

class WindowOverlay(val view: View) {
    val windowManager: WindowManager = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams().apply {
        width = -2
        height = -2
        x = 0
        y = 0
        type = 2038
        flags = 25428008
        format = -3
        gravity = 53
    }

    /** The screen's full width in pixels, system bars included. */
    val realDisplayWidth: Int
        get() {
            val size = Point()
            windowManager.defaultDisplay.getRealSize(size)
            return size.x
        }

    fun attach() {
        if (view.isAttachedToWindow) return
        try {
            // If adding fails, the view stays unattached, so a later attach tries again.
            windowManager.addView(view, layoutParams)
        } catch (e: Throwable) {
            // Failures to add the overlay are ignored.
        }
    }

    fun detach() {
        if (!view.isAttachedToWindow) return
        // Unlike attach, a failure here is not caught.
        windowManager.removeView(view)
    }

    companion object {
        @JvmStatic
        fun updateLayout(view: WindowOverlay) {
            // Reuses the overlay's own layoutParams object, so changes made to it beforehand are
            // what get applied.
            val l = view.layoutParams
            val v = view.view

            try {
                // Returns early for a detached view, because updateViewLayout needs a view that is
                // already in the window.
                if (!v.isAttachedToWindow) return
                view.windowManager.updateViewLayout(v, l)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

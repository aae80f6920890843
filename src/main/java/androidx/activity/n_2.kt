/*
 * Runs a handed-over runnable on the next draw of the activity's decor view. a installs the draw
 * listener once, and v records that it is installed. execute stores the runnable and forces a
 * draw. If no listener is installed yet, execute instead posts m_2 code 0 to run the runnable on
 * the next animation frame. onDraw keeps listening until full drawing is reported or the deadline
 * n passes, then removes itself.
 */
package androidx.activity

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver

class n_2(
    @JvmField val w: ComponentActivity
) : l_2, ViewTreeObserver.OnDrawListener, Runnable {
    @JvmField var u: Runnable? = null
    @JvmField var v = false
    // Stop watching draws after this uptime even if nothing was reported.
    @JvmField val n = SystemClock.uptimeMillis() + 10000L

    fun a(view: View) {
        if (v) return
        v = true
        view.viewTreeObserver.addOnDrawListener(this)
    }

    override fun execute(runnable: Runnable) {
        u = runnable
        val decorView = w.window.decorView
        if (v) {
            // Invalidating directly is only done on the main thread; other threads must use
            // postInvalidate().
            if (Looper.myLooper() == Looper.getMainLooper()) decorView.invalidate()
            else decorView.postInvalidate()
        } else {
            decorView.postOnAnimation(m_2(this, 0))
        }
    }

    override fun onDraw() {
        val ready = u
        if (ready != null) {
            ready.run()
            u = null
            val reporter = w.fullyDrawnReporter
            val drawn = reporter.isFullyDrawnReported
            // After running the runnable, the listener stays attached until the activity's
            // fully-drawn report has been made.
            if (!drawn) return
        } else if (SystemClock.uptimeMillis() <= n) {
            // With nothing pending, the listener stays attached until the deadline. Example:
            // created at uptime 5000, it is kept until uptime 15000.
            return
        }
        v = false
        // Removal is posted instead of done here because ViewTreeObserver does not allow removing
        // an OnDrawListener from inside onDraw.
        w.window.decorView.post(this)
    }

    override fun run() {
        w.window.decorView.viewTreeObserver.removeOnDrawListener(this)
    }
}

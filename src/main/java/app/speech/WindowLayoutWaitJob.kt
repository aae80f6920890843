package app.speech

import android.view.View
import com.ai.language.open.translate.ui.trans.TextTransActivity
import app.layout.GlobalLayoutListener
import kotlinx.coroutines.delay

class WindowLayoutWaitJob(
    private val activity: TextTransActivity
) {
    suspend fun run() {
        ye.i_2.x(activity)
        // With 200 ms steps, this means at most 15 waits.
        var remaining = 3000
        // Polls every 200 ms, for at most 3000 ms, until the window value drops to zero
        while (true) {
            val bottom = ye.i_2.n(activity.window)
            if (bottom <= 0) break
            delay(200)
            remaining -= 200
            if (remaining <= 0) break
        }
        // The panel is shown whether the value reached zero or the wait ran out.
        activity.binding.deferredPanel.visibility = View.VISIBLE
        activity.binding.deferredPanel.requestLayout()
        activity.binding.deferredPanel.viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutListener(activity, 4)
        )
    }
}

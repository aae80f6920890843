/*
 * Hides the keyboard and waits until the window reports no soft input height or about 3 seconds
 * pass. It then shows panelC, asks for a new layout and registers a global layout listener on it.
 */
package app.speech

import android.view.View
import com.ai.language.open.translate.ui.trans.TextTransActivity
import app.layout.GlobalLayoutListener
import kotlinx.coroutines.delay
import app.scope.CoroutineScopes
import app.ui.softInputHeight

class WindowLayoutWaitJob(
    private val activity: TextTransActivity
) {
    suspend fun run() {
        CoroutineScopes.hideKeyboard(activity)
        var remaining = 3000
        // Polls every 200 ms, for at most 3000 ms, until the window value drops to zero
        while (true) {
            val bottom = activity.window.softInputHeight()
            if (bottom <= 0) break
            delay(200)
            remaining -= 200
            if (remaining <= 0) break
        }
        // This also runs after a timeout, so panelC can become visible while the keyboard is still
        // up.
        activity.binding.panelC.visibility = View.VISIBLE
        activity.binding.panelC.requestLayout()
        activity.binding.panelC.viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutListener(activity, 4)
        )
    }
}

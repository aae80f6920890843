package app.layout

import android.view.ViewTreeObserver
import com.ai.language.open.translate.ui.trans.TextTransActivity

/**
 * Once the text screen's loading panel is laid out (kind 4, WindowLayoutWaitJob), scrolls the
 * screen to it, one time.
 */
class GlobalLayoutListener(
    private val activity: TextTransActivity,
    private val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (activity.isActivityDestroyed()) return
        val panel = activity.binding.panelC
        panel.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.binding.scrollContainer.smoothScrollTo(0, panel.top)
    }
}

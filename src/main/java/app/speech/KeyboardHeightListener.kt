/*
 * Reacts to keyboard height changes on the text translation screen. A positive height, acted on
 * only in the INPUT state, pads the root view above the keyboard and switches from the middle to
 * the bottom content layout. A height of zero or less clears showResultArea and removes the bottom
 * padding. Any exception from these view updates is caught and ignored.
 */
package app.speech

import android.view.View
import app.keyboard.KeyboardHeightCallback
import app.ui.statusBarHeight
import com.ai.language.open.translate.ui.trans.TextTransActivity

class KeyboardHeightListener(
    private val activity: TextTransActivity
) : KeyboardHeightCallback {
    override fun onKeyboardHeightChanged(height: Int) {
        if (activity.isActivityDestroyed()) return
        try {
            if (height > 0) {
                if (activity.state != AdCacheLoadTask.INPUT) return
                activity.binding.rootView.setPadding(0, statusBarHeight(), 0, height)
                activity.showResultArea = true
                activity.binding.resultText.visibility = View.GONE
                activity.binding.contentLayoutBottom.visibility = View.VISIBLE
                activity.binding.contentLayoutMiddle.visibility = View.GONE
                activity.updateInputVisibility(true)
            } else {
                activity.showResultArea = false
                // When hasPendingVoice is false, a hide only sets the flag and returns, leaving
                // the keyboard padding and input visibility unchanged; later hides reset them.
                if (!activity.hasPendingVoice) {
                    activity.hasPendingVoice = true
                    return
                }
                activity.binding.rootView.setPadding(0, statusBarHeight(), 0, 0)
                activity.updateInputVisibility(false)
            }
        } catch (e: Throwable) {
        }
    }
}

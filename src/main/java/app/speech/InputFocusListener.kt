package app.speech

import android.view.View
import com.ai.language.open.translate.ui.trans.TextTransActivity

/** The input box's focus listener: taking focus over a shown result goes back to INPUT. */
class InputFocusListener(private val activity: TextTransActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus && activity.state == AdCacheLoadTask.RESULT) {
            activity.applyState(AdCacheLoadTask.INPUT)
        }
    }
}

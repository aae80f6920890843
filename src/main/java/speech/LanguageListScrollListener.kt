/*
 * Hides the keyboard through CoroutineScopes.hideKeyboard when the user starts dragging
 * LanguageSelectActivity's language list.
 */
package speech

import androidx.recyclerview.widget.RecyclerView
import app.scope.CoroutineScopes
import com.ai.language.open.translate.ui.trans.LanguageSelectActivity

/** Hides the keyboard once the user drags the language list. */
class LanguageListScrollListener(private val activity: LanguageSelectActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only the dragging state counts, so settling or going idle after a fling leaves the
        // keyboard as it is.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            CoroutineScopes.hideKeyboard(activity)
        }
    }
}

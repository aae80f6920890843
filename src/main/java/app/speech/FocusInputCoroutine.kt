/*
 * Waits 100 ms, then, unless the activity was destroyed in the meantime, focuses the text input
 * and opens the soft keyboard on it.
 */
package app.speech

import com.ai.language.open.translate.ui.trans.TextTransActivity
import kotlinx.coroutines.delay
import app.scope.CoroutineScopes

internal suspend fun focusInputCoroutine(activity: TextTransActivity) {
        delay(100)
        if (activity.isActivityDestroyed()) {
            return
        }
        activity.binding!!.inputEditText.requestFocus()
        CoroutineScopes.showKeyboard(activity.binding!!.inputEditText)

    }

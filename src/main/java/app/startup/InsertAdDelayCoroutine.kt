/*
 * Five seconds in, if InsertAdActivity is still active, this flags it as timed out, clears
 * insertShowing and updates the language view unless the activity is gone.
 */
package app.startup

import android.app.Activity
import com.ai.language.open.translate.ui.bb.InsertAdActivity
import kotlinx.coroutines.delay

suspend fun insertAdDelayCoroutine(
    activity: Activity,
    callback: AccessibilityDelegateWrapper?
) {
    delay(5000)
    if (!InsertAdActivity.isActive) return
    InsertAdActivity.timedOut = true
    AdManager.insertShowing = false
    if (activity.isDestroyed || activity.isFinishing) return
    callback?.updateLanguageView()
}

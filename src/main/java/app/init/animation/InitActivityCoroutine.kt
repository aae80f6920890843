/*
 * Waits 666 ms, then passes runWhenResumed an AccessibilityDelegateWrapper built with this
 * activity and 2.
 */
package app.init.animation

import com.ai.language.open.translate.ui.init.InitActivity
import kotlinx.coroutines.delay

suspend fun InitActivity.runWhenResumedAfterDelay() {
    delay(666L)
    runWhenResumed(AccessibilityDelegateWrapper(this, 2))
}

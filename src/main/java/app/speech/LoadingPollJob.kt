/*
 * Reloads the translation screen's banner every 20 seconds until the scope is cancelled, passing
 * fromHome along each time. The first delayMillis wait happens only if it is positive,
 * focusOnNavigate is false and miniApiReported is true.
 */
package app.speech

import com.ai.language.open.translate.ui.trans.TextTransActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class LoadingPollJob(
    private val delayMillis: Long,
    private val activity: TextTransActivity,
    private val fromHome: Boolean
) {
    suspend fun run(scope: CoroutineScope) {
        if (delayMillis > 0 && !activity.focusOnNavigate && activity.miniApiReported) {
            delay(delayMillis)
        }
        while (scope.isActive) {
            val initialIndex = TextTransActivity.initialIndex
            activity.loadBanner(false, fromHome)
            delay(20000L)
        }
    }
}

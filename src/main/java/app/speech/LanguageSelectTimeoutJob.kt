/*
 * Refreshes the language screen's banner every 20 seconds until the scope is cancelled. It first
 * waits delayMillis only when that value is positive and the banner is shown and not hidden.
 */
package app.speech

import com.ai.language.open.translate.ui.trans.LanguageSelectActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class LanguageSelectTimeoutJob(
    private val delayMillis: Long,
    private val activity: LanguageSelectActivity
) {
    suspend fun run(scope: CoroutineScope) {
        if (delayMillis > 0 && !activity.bannerHidden && activity.bannerShown) {
            delay(delayMillis)
        }
        while (scope.isActive) {
            val defaultResult = LanguageSelectActivity.defaultResult
            activity.updateBanner(false, false)
            delay(20000L)
        }
    }
}

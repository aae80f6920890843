/*
 * Reloads the activity's banner from a coroutine until its scope is cancelled, after an optional
 * first delay.
 */
package app.history

import com.ai.language.open.translate.ui.history.TransHistoryActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class HistoryHideLoop(
    val delayMillis: Long,
    val activity: TransHistoryActivity
) {

    suspend fun run(scope: CoroutineScope) {
        // The first wait applies only for a positive delay while the banner is enabled and not
        // hidden; otherwise loading starts at once.
        if (delayMillis > 0 && !activity.bannerHidden && activity.bannerEnabled) {
            delay(delayMillis)
        }
        // Reload every 20 seconds while the scope is active
        while (scope.isActive) {
            activity.loadBanner(false, false)
            delay(20_000L)
        }
    }
}

package app.task

import com.ai.language.open.translate.ui.phrase.PhaseListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Waits once if the banner is showing, then reloads the banner every 20 s while the scope is active.
 */
class PhraseListPoller(
    private val delayMillis: Long,
    private val activity: PhaseListActivity,
) {

    /**
     * The initial wait runs only when delayMillis is positive and the banner is showing. If
     * neither banner flag is set, polling starts without waiting.
     */
    suspend fun run(scope: CoroutineScope) {
        if (delayMillis > 0L) {
            when {
                activity.bannerHidden -> {
                    // 已隐藏，继续刷新
                }

                activity.bannerEnable -> {
                    delay(delayMillis)
                }
            }
        }
        // Only cancelling the scope ends this loop. Each pass reloads first and then waits 20 s.
        while (scope.isActive) {
            val forceKeywordPending = false
            activity.loadBanner(false, forceKeywordPending)
            delay(20000L)
        }
    }
}

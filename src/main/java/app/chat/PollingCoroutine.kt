package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Корутина: после необязательной начальной задержки каждые 20 секунд вызывает refreshBanner.
 */
class PollingCoroutine(private val delayMillis: Long, private val settingsFragment: ChatSettingsDialog) {
    suspend fun run(scope: CoroutineScope) {
        // Начальная задержка — только если она задана и позволяют флаги диалога
        if (delayMillis > 0 && !settingsFragment.isLoadPending) {
            if (settingsFragment.isBannerEnabled) {
                delay(delayMillis)
            }
        }
        while (scope.isActive) {
            settingsFragment.refreshBanner(false, false)
            // Refreshes repeat every 20 seconds until the scope is cancelled.
            delay(20_000L)
        }
    }
}

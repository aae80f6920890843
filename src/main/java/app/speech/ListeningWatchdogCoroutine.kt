/*
 * Waits delayMs once, only when the owner's banner is visible and not loading, then asks the owner
 * to load its banner every 20 seconds until the scope is cancelled, passing false and the restart
 * flag each time.
 */
package app.speech

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ListeningWatchdogCoroutine(
    private val delayMs: Long,
    private val owner: SpeechToTextDialog,
    private val restart: Boolean
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val delayMs = this.delayMs
        if (delayMs > 0) {
            val bannerLoading = owner.bannerLoading
            val bannerVisible = owner.bannerVisible
            if (!bannerLoading && bannerVisible) {
                delay(delayMs)
            }
        }
        while (coroutineScope.isActive) {
            owner.loadBanner(false, restart)
            delay(20000)
        }
    }
}

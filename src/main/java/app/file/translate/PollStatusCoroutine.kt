/*
 * Reloads the native ad every 20 seconds while the scope is active; it waits initialDelay first
 * only when ads are enabled and available.
 */
package app.file.translate

import com.ai.language.open.translate.ui.file.FileTransActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.pollStatus(initialDelay: Long, activity: FileTransActivity) {
    if (initialDelay > 0 && !activity.adUnavailable && activity.adEnabled) {
        delay(initialDelay)
    }
    while (isActive) {
        activity.loadNativeAd(false)
        delay(20000L)
    }
}

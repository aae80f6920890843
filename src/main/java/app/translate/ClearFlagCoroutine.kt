/*
 * Waits ten seconds, then marks the application as no longer in the foreground.
 */
package app.translate

import com.ai.language.open.translate.app.BaseApplication
import kotlinx.coroutines.delay

suspend fun clearFlagCoroutine() {
    delay(10000L)

    BaseApplication.isForeground = false
}

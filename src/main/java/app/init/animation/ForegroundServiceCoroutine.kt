/*
 * Suspends for 1.5 seconds, then starts the ForegroundService.
 */
package app.init.animation

import com.ai.language.open.translate.push.service.ForegroundService
import kotlinx.coroutines.delay

suspend fun startAfterDelay() {
    delay(1500L)
    ForegroundService.start()
}

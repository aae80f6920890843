/*
 * Waits one second, then calls AdManager.preloadNative().
 */
package app.init.animation

import kotlinx.coroutines.delay
import app.startup.AdManager

suspend fun startSessionAfterDelay() {
    delay(1000L)
    AdManager.preloadNative()
}

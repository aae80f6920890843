/*
 * Waits one second, then starts ForegroundService, passing the activity.
 */
package app.ads3

import com.ai.language.open.translate.push.service.ForegroundService
import com.ai.language.open.translate.ui.main.MainActivity
import kotlinx.coroutines.delay

suspend fun startForegroundService(activity: MainActivity) {
    delay(1000)
    ForegroundService.start(activity)
}

/*
 * Waits 600 ms, then sets the activity's shouldShowDialog flag to true.
 */
package app.ads3

import com.ai.language.open.translate.ui.main.MainActivity
import kotlinx.coroutines.delay

suspend fun enableFlagAfterDelay(activity: MainActivity) {
    delay(600)
    activity.shouldShowDialog = true
}

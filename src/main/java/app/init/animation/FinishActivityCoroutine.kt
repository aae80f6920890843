/*
 * Finishes the activity after 301 ms unless it is already destroyed or finishing.
 */
package app.init.animation

import com.ai.language.open.translate.ui.init.InitActivity
import kotlinx.coroutines.delay

suspend fun finishAfterDelay(activity: InitActivity) {
    delay(301L)
    if (!activity.isDestroyed && !activity.isFinishing) {
        activity.finish()
    }
}

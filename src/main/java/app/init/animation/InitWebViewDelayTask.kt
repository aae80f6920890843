/*
 * Waits 300 ms, then finishes the activity through its static helper unless it is already
 * finishing.
 */
package app.init.animation

import com.ai.language.open.translate.ui.init.InitWebViewActivity
import kotlinx.coroutines.delay

class InitWebViewDelayTask(private val activity: InitWebViewActivity) {
        suspend fun run() {
            delay(300)
            if (activity.isFinishing) return
            InitWebViewActivity.finishSuper(activity)
        }
}

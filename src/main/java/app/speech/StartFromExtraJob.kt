/*
 * Waits 100 ms and then, unless the activity is finishing or destroyed, starts it from the
 * KEY_FROM intent extra, using "home" when the extra is missing.
 */
package app.speech

import com.ai.language.open.translate.ui.trans.TextTransActivity
import kotlinx.coroutines.delay

class StartFromExtraJob(
    private val activity: TextTransActivity
) {
    suspend fun run() {
        delay(100)
        if (activity.isFinishing || activity.isDestroyed) return
        val intent = activity.startIntent
        val fromSource = intent.getStringExtra("KEY_FROM") ?: "home"
        activity.startFromSource(fromSource)
    }
}

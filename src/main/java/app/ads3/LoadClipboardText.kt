/*
 * After 300 ms, stores the result of d_2.p() in pendingTitle, and calls d_2.g() when that result
 * is non-empty.
 */
package app.ads3

import com.ai.language.open.translate.ui.main.MainActivity
import kotlinx.coroutines.delay

suspend fun loadClipboardText(activity: MainActivity) {
    delay(300)

    // Skips all work if the activity started closing during the delay.
    if (activity.isFinishing || activity.isDestroyed) {
        return
    }

    // Any exception here is swallowed.
    runCatching {
        val text = com.bumptech.glide.d_2.p()
        activity.pendingTitle = text
        if (!text.isNullOrEmpty()) {
            com.bumptech.glide.d_2.g()
        }
    }
}

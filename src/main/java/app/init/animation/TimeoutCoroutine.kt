/*
 * After 12 seconds, once the activity is resumed, re-enables back navigation if loader A holds an
 * ad or progressStep has reached 11000.
 */
package app.init.animation

import app.startup.AdManager
import com.ai.language.open.translate.ui.init.InitActivity
import kotlinx.coroutines.delay

suspend fun runAfterTimeout(activity: InitActivity) {
    delay(12000L)
    activity.runWhenResumed {
        if (AdManager.getOpenLoaderA().loadedAd() != null || activity.progressStep >= 11000) {
            activity.backBlocked = false
        }
    }
}

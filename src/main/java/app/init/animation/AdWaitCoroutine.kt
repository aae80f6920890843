/*
 * Waits for an app-open ad while the start screen shows progress. It makes two checks one second
 * apart, then polls every 300 ms, adding 300 to progressStep on each pass. Polling stops once
 * progressStep reaches 11000 or the activity is destroyed.
 */
package app.init.animation

import app.startup.AdManager
import com.ai.language.open.translate.ui.init.InitActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

suspend fun waitForAd(
    activity: InitActivity,
    forceShow: Boolean,
    skipChecks: Boolean,
    job: Job
) {
    delay(1000)
    if (AdManager.isOpenAdsReady()) {
        activity.animateProgressComplete()
        return
    }
    delay(1000)
    if (AdManager.isOpenAdsReady()) {
        activity.animateProgressComplete()
        return
    }
    if (activity.progressStep >= 11000L || activity.isActivityDestroyed()) return
    delay(300)
    while (true) {
        activity.progressStep += 300L
        if (!activity.paused) {
            if (activity.isDestroyed || activity.isFinishing) return
            val isReady = AdManager.isOpenAdsReady()
            // Loader B's preloaded ad counts only when skipChecks is false.
            val isPreloaded = AdManager.getOpenLoaderA().loadedAd() != null
                || (!skipChecks && AdManager.getOpenLoaderB().loadedAd() != null)
            if (isReady || isPreloaded) {
                // The caller's job is cancelled before completing, and readyToStart is set only if
                // the activity is not paused.
                job.cancel(null)
                if (!activity.paused) {
                    activity.readyToStart = true
                    activity.animateProgressComplete()
                }
                return
            }
        }
        if (activity.progressStep >= 11000L || activity.isActivityDestroyed()) return
        delay(300)
    }
}

/*
 * After a 5 second delay, if StartOpenAdActivity.waiting is still true, it sets shown to true and
 * reports the open ad closed with complete; otherwise it does nothing.
 */
package app.startup

import com.ai.language.open.translate.ui.bb.StartOpenAdActivity
import kotlinx.coroutines.delay
// AdManager, under the names this file uses for it.
import app.startup.AdManager as AdEventRouter
import app.startup.AdManager as AdService

internal suspend infix fun AdEventRouter.openAdDelayJob(
    complete: AdClosedCallback?
) {
    delay(5000)
    if (StartOpenAdActivity.waiting == true) {
        StartOpenAdActivity.shown = true
        AdService.onOpenAdClosed(complete)
    }
}

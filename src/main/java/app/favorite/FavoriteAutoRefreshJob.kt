/*
 * Reloads the activity's banner every 20 seconds for as long as the coroutine is active. It first
 * waits the initial delay, but only if that delay is positive and the banner is visible and not
 * hidden.
 */
package app.favorite

import com.ai.language.open.translate.ui.favorite.FavoriteActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.autoRefreshFavorites(initialDelay: Long, activity: FavoriteActivity) {
    if (initialDelay > 0L) {
        if (!activity.bannerHidden && activity.bannerVisible) {
            delay(initialDelay)
        }
    }

    // Cancelling the scope ends the loop, at the latest at the next delay.
    while (isActive) {
        activity.loadBanner(false, false)

        // Delay between the refresh banner process
        delay(20000L)
    }
}

package app.task

import com.ai.language.open.translate.ui.phrase.PhaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PlayLoopJob(
    val delayMillis: Long,
    val activity: PhaseActivity
) {

    suspend fun run(scope: CoroutineScope) {

        // The first wait runs only when positive and a banner is showing with banners enabled.
        if (delayMillis > 0) {

            if (!activity.bannerHidden && activity.bannerEnabled) {

                delay(delayMillis)
            }
        }

        // Reload every 20 seconds while the scope is active
        while (scope.isActive) {

            activity.loadBanner(false, false)

            delay(20000L)

        }

    }




}

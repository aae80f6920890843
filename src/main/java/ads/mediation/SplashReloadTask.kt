/*
 * Sleeps a random delay and then calls `requestRemoteConfig(context, false)`. The delay is 20–40
 * seconds when `AdConfigManager` is initialized, else 2–20 minutes. `ScheduledRefreshJob` wraps
 * this run in a `SuspendJob` that does nothing when `context` is null.
 */
package ads.mediation

import android.content.Context
import kotlin.random.Random
import kotlinx.coroutines.delay

class SplashReloadTask(
    private val loader: AdConfigLoader,
    private val context: Context,
) {
    suspend fun run() {
        // Milliseconds with an exclusive upper bound; computed every time, though used only before
        // initialization.
        val delayMinutes = Random.nextLong(120_000L, 1_200_000L)
        val delayMillis = if (AdConfigManager.isInitialized) {
            Random.nextLong(20_000L, 40_000L)
        } else {
            delayMinutes
        }
        delay(delayMillis)
        loader.requestRemoteConfig(context, false)
    }
}

/** The refetch AdConfigLoader defers to the top of the hour. */
class ScheduledRefreshJob(loader: AdConfigLoader, context: Context?, completion: kotlin.coroutines.Continuation<*>?) :
    SuspendJob({ if (context != null) SplashReloadTask(loader, context).run() })

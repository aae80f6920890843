/*
 * Waits a random time, then calls `requestRemoteConfig(context, false)`. The wait is 20–40 seconds
 * once `AdConfigManager` is initialized, otherwise 2–20 minutes. `adLoadJob` runs one such task.
 */
package ads.mediation

import android.content.Context
import kotlin.random.Random
import kotlinx.coroutines.delay

class SplashReloadDelayTask(
    private val loader: AdConfigLoader,
    private val context: Context,
) {
    suspend fun run() {
        // The upper bound is exclusive, so this is 120000 to 1199999 milliseconds.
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

/** The deferred refetch of AdConfigManager.getCachedAd. */
suspend fun adLoadJob(loader: AdConfigLoader, context: Context) {
    SplashReloadDelayTask(loader, context).run()
}

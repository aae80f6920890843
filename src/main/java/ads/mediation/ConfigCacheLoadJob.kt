package ads.mediation

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves the ad unit id, then continues the config-cache load on the main thread.
 */
suspend fun configCacheLoadJob(
    context: Context,
    adUnitId: String,
    listener: AdRepository,
    params: Map<String, Any?>
) {
    // Resolution runs on the caller's dispatcher; only loadFromConfigCache moves to Main,
    // receiving both the given and resolved ids.
    val resolvedId = AdUnitResolver.resolve(context, adUnitId)
    withContext(Dispatchers.Main) {
        loadFromConfigCache(listener, adUnitId, params, resolvedId)
    }
}

package ads.mediation

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves the ad unit id, then continues the ad-cache load on the main thread.
 */
suspend fun adCacheLoadJob(
    context: Context,
    adUnitId: String,
    listener: AdLoadListener,
    params: Map<String, Any?>
) {
    // Resolution runs on the caller's dispatcher; only loadFromAdCache moves to Main, receiving
    // both the given and resolved ids.
    val resolvedId = AdUnitResolver.resolve(context, adUnitId)
    withContext(Dispatchers.Main) {
        loadFromAdCache(listener, adUnitId, params, resolvedId)
    }
}

package ads.mediation

import android.content.Context
// The rewarded controller and the default-config reader under the names this file uses.
import ads.mediation.RewardAdController as AdRepository
import ads.mediation.AdCacheHelper as AdUnitResolver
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

/** The load job RewardAdController starts for a TradPlus unit with a default config. */
class ConfigCacheLoadJob(
    context: Context,
    adUnitId: String,
    listener: AdRepository,
    params: Map<String, Any?>,
    completion: kotlin.coroutines.Continuation<*>?
) : SuspendJob({ configCacheLoadJob(context, adUnitId, listener, params) })

/** Loads the TradPlus rewarded ad with the default config read for it (null: none). */
fun loadFromConfigCache(listener: AdRepository, adUnitId: String, params: Map<String, Any?>, config: String?) {
    listener.loadReward(adUnitId, config)
}

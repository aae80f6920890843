package ads.mediation

import android.content.Context
// The interstitial controller and the default-config reader under the names this file uses.
import ads.mediation.InterstitialAdWrapper as AdLoadListener
import ads.mediation.AdCacheHelper as AdUnitResolver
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

/** The load job InterstitialAdWrapper starts for a TradPlus unit with a default config. */
class AdCacheLoadJob(
    context: Context,
    adUnitId: String,
    listener: AdLoadListener,
    params: Map<String, Any?>,
    completion: kotlin.coroutines.Continuation<*>?
) : SuspendJob({ adCacheLoadJob(context, adUnitId, listener, params) })

/** Loads the TradPlus interstitial with the default config read for it (null: none). */
fun loadFromAdCache(listener: AdLoadListener, adUnitId: String, params: Map<String, Any?>, config: String?) {
    listener.loadAd(adUnitId, config)
}

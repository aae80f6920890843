package adunits

import ads.mediation.InterstitialAdWrapper
import ads.mediation.RewardAdController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A TradPlus rewarded ad filled: its controller reports it loaded, on the main thread. */
class TradPlusRewardLoadedJob(private val ad: RewardAdController, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) { ad.notifyLoaded() }
}

/** A TradPlus interstitial filled: its controller reports it loaded, on the main thread. */
class TradPlusInterstitialLoadedJob(private val ad: InterstitialAdWrapper, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) { ad.notifyLoaded() }
}

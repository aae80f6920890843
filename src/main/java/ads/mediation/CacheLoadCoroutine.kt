package ads.mediation

import android.content.Context
import ads.mediation.AdCacheHelper as AssetReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 读取缓存内容后切换到主线程继续处理
 */
suspend fun loadCacheInBackground(
    context: Context,
    placementId: String,
    pairAdapter: TpBannerAd,
    enableLogging: Boolean,
    colorMap: MutableMap<String, Any>
) {
    // The asset is read on the caller's dispatcher. Only saveExtras is moved to Main.
    val jsonStr = AssetReader.readAssetText(context, placementId)

    withContext(Dispatchers.Main) {
        saveExtras(pairAdapter, placementId, enableLogging, colorMap, jsonStr)
    }
}

/** The load job TpBannerAd starts for a TradPlus unit with a default config. */
class CacheLoadCoroutine(
    context: Context,
    placementId: String,
    pairAdapter: TpBannerAd,
    enableLogging: Boolean,
    colorMap: MutableMap<String, Any>,
    completion: kotlin.coroutines.Continuation<*>?
) : SuspendJob({ loadCacheInBackground(context, placementId, pairAdapter, enableLogging, colorMap) })

/** Loads the TradPlus banner with the default config read for it (null: none). */
fun saveExtras(pairAdapter: TpBannerAd, placementId: String, enableLogging: Boolean, colorMap: MutableMap<String, Any>, config: String?) {
    pairAdapter.loadBanner(placementId, config)
}

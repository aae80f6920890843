/*
 * Reads the placement's asset text in the calling coroutine, then passes the placement and text to
 * `callback.loadDefault` on `Dispatchers.Main`, so the callback runs on the UI thread.
 */
package ads.mediation

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplashPrefetchTask(
    private val context: Context,
    private val placementId: String,
    private val callback: NativeAdAdapter2,
    private val params: Map<*, *>,
) {
    suspend fun run() {
        val assetText = AdPriceUtils.readAssetText(context, placementId)
        withContext(Dispatchers.Main) { callback.loadDefault(placementId, assetText) }
    }
}

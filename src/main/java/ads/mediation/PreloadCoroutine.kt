/*
 * Gets the placement's price on the calling dispatcher, then passes it to loadSplash on the main
 * thread.
 */
package ads.mediation

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PreloadCoroutine(
    context: Context,
    placementId: String,
    callback: TradPlusSplashAdapter,
    tpParams: Map<String, Any>
) {
    val priceA = AdPriceUtils.getPrice(context, placementId)
    withContext(Dispatchers.Main) {
        callback.loadSplash(placementId, priceA)
    }
}

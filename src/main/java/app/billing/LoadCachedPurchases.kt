/*
 * Loads the goods list for the view model and reuses a copy stored in PrefStore when it was saved
 * less than eight hours ago. On a cache hit it posts the items to the cached LiveData, waits half
 * a second, then starts refreshCache. Otherwise it requests goods with power type 1 and passes the
 * response flow to BillingStateCollector.
 */
package app.billing

import app.data2.ConfigRepository
import app.data2.GoodsItem
import app.data2.PowerTypeRequest
import app.discount2.ThrowableLogger
import app.translate.PrefStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import java.util.concurrent.TimeUnit

suspend fun loadCachedPurchases(viewModel: PurchasesViewModel) {
    val last = PrefStore.getLong("Yaoadliidfa8dkgdsdasdaShu", -1L)
    // A value of -1 means no timestamp was stored. For example, a list saved 7 hours ago is
    // reused, and one saved 9 hours ago triggers a fetch.
    if (-1L != last && System.currentTimeMillis() - last < TimeUnit.HOURS.toMillis(8)) {
        val raw = PrefStore.getTyped("Yaoadliidfa8dkgdsdagasdaSRhu", SubscriptionListType()) as List<GoodsItem>?
        val items = raw ?: emptyList<GoodsItem>()
        // A missing or empty stored list falls through to the network fetch even when the
        // timestamp is fresh.
        if (items.isNotEmpty()) {
            viewModel.getCachedPurchases().postValue(items.toList())
            delay(500L)
            viewModel.refreshCache()
            return
        }
    }
    try {
        val request = PowerTypeRequest()
        request.setPowerType(1)
        val flow = ConfigRepository.getApi().listPayGoods(request)
            .flowOn(Dispatchers.IO)
            .catch { ThrowableLogger(1, null) }
        flow.collect(BillingStateCollector(viewModel))
    } catch (th: Throwable) {
        th.printStackTrace()
    }
}

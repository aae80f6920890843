/*
 * Fills the view model's purchases list. It reuses the list that PurchaseCacheCollector stored in
 * PrefStore when the stored timestamp is under eight hours old. Otherwise it fetches goods with
 * power type 3 and collects them with PurchaseCacheCollector, which stores them again.
 */
package app.billing

import app.data2.ConfigRepository
import app.data2.GoodsItem
import app.data2.PowerTypeRequest
import app.discount2.ThrowableLogger
import app.translate.PrefStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import java.util.concurrent.TimeUnit

suspend fun refreshCachedPurchases(viewModel: PurchasesViewModel) {
    val last = PrefStore.getLong("YaoadliidfgdsdaShu", -1L)
    if (-1L != last && System.currentTimeMillis() - last < TimeUnit.HOURS.toMillis(8)) {
        val raw = PrefStore.getTyped("YaoadliidfagdsdasdaShu", PurchaseListTypeToken()) as List<GoodsItem>?
        val items = raw ?: emptyList<GoodsItem>()
        if (items.isNotEmpty()) {
            // A cache hit marks the view model ready before posting, as the collector does after a
            // fresh fetch.
            viewModel.setReady(true)
            viewModel.getPurchasesLiveData().postValue(items.toList())
            return
        }
    }
    try {
        val request = PowerTypeRequest()
        request.setPowerType(3)
        val flow = ConfigRepository.getApi().listPayGoods(request)
            .flowOn(Dispatchers.IO)
            .catch { ThrowableLogger(2, null) }
        flow.collect(PurchaseCacheCollector(viewModel))
    } catch (th: Throwable) {
        th.printStackTrace()
    }
}

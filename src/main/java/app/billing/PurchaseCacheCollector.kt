/*
 * Handles each goods-list response from the server. A successful, non-empty response is
 * timestamped, stored as JSON in PrefStore, and then the view model is marked ready and receives
 * the items.
 */
package app.billing

import app.data2.GoodsItem
import app.data2.ApiResponse
import app.data2.ItemListResponse
import app.translate.PrefStore
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that writes fetched purchases to the [PrefStore], then posts them to the ViewModel.
 */
class PurchaseCacheCollector(
    private val viewModel: PurchasesViewModel,
) : FlowCollector<ApiResponse<ItemListResponse>> {
    override suspend fun emit(value: ApiResponse<ItemListResponse>) {
        // Only code 0 with data counts as success. Other responses and empty item lists change
        // neither the stored copy nor the LiveData.
        if (value.code == 0 && value.data != null) {
            val items = value.data!!.items
            if (items != null && items.isNotEmpty()) {
                // These two stored values are the ones refreshCachedPurchases reads to decide
                // whether the list is under eight hours old.
                PrefStore.put(System.currentTimeMillis(), "YaoadliidfgdsdaShu")
                val listForStore: List<GoodsItem> = items
                PrefStore.putAsJson(listForStore, "YaoadliidfagdsdasdaShu")
                viewModel.setReady(true)
                viewModel.getPurchasesLiveData().postValue(items)
            }
        }
    }
}

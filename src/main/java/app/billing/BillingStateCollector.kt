/*
 * Collects goods-list responses and turns each one into either cached goods or a state signal.
 * Non-empty items are saved to PrefStore with a timestamp and posted to the owner. Errors and
 * empty lists post true to the state LiveData instead. Every path waits 500 ms before
 * refreshCache.
 */
package app.billing

import app.data2.ApiResponse
import app.data2.ItemListResponse
import app.translate.PrefStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class BillingStateCollector(
    private val owner: PurchasesViewModel
) : FlowCollector<ApiResponse<ItemListResponse>> {
    override suspend fun emit(value: ApiResponse<ItemListResponse>) {
        // Only code 0 with non-null data counts as success.
        if (value.code == 0 && value.data != null) {
            val items = value.data!!.items
            if (!items.isNullOrEmpty()) {
                // Cache the load time and the loaded goods.
                PrefStore.put(System.currentTimeMillis(), "Yaoadliidfa8dkgdsdasdaShu")
                PrefStore.putAsJson(items, "Yaoadliidfa8dkgdsdagasdaSRhu")
                owner.getCachedPurchases().postValue(items)
                delay(500)
            } else {
                owner.getStateLiveData().postValue(true)
                delay(500)
            }
        } else {
            owner.getStateLiveData().postValue(true)
            delay(500)
        }
        // This runs after success and failure alike.
        owner.refreshCache()
    }
}

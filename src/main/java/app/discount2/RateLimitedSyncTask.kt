/*
 * Fetches pay goods with power type 2 unless the last sync was under eight hours ago and the
 * cached goods list is non-empty. The request flow runs on Dispatchers.IO, ThrowableLogger(0,
 * null) handles flow errors, and SyncResultHandler.COLLECT_HANDLER receives results.
 */
package app.discount2

import app.analytics.SyncResultHandler
import app.data2.ConfigRepository
import app.data2.PowerTypeRequest
import app.translate.PrefStore
import app.data2.ApiResponse
import app.data2.ItemListResponse
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun RateLimitedSyncTask() {
    try {
        val lastSyncTime = PrefStore.getLong("liakdennacaHAuvshfbcsa", -1L)
        // A value of -1 means never synced. For example, 3 hours ago with a non-empty cache
        // returns early; 9 hours ago falls through to the fetch.
        if (-1L != lastSyncTime && System.currentTimeMillis() - lastSyncTime < TimeUnit.HOURS.toMillis(8)) {
            val cachedModelsToDownload = PrefStore.getTyped("Yaoafldliidfa8dkgdsadagasdaSRhu", ReminderListToken()) as List<*>? ?: emptyList<Any>()
            if (cachedModelsToDownload != null && !cachedModelsToDownload.isEmpty()) {
                return
            }
        }
        ConfigRepository.api().listPayGoods(PowerTypeRequest().apply { this.setPowerType(2) }).flowOn(Dispatchers.IO).catch(ThrowableLogger(0, null) as suspend FlowCollector<ApiResponse<ItemListResponse>>.(Throwable) -> Unit).collect(SyncResultHandler.COLLECT_HANDLER)
    } catch (throwable: Throwable) {
        // Other failures go to stackTraceToString and are not rethrown.
        throwable.stackTraceToString()
    }
}

/*
 * Flow collector whose mode decides what happens to each emitted value. Mode 0 stores the reported
 * status; when that status is not 1, it sets two flags, registers FirebaseCMService and passes a
 * StatusSyncJob to AppScope.scope. Mode 1 stores the current time and the item list as JSON, and
 * other modes besides 4 do nothing. The companion holds one shared instance per mode, and
 * COLLECT_HANDLER is the same object as LIST_HANDLER.
 */
package app.analytics

import app.data2.ApiResponse
import app.data2.DtStatus
import app.data2.ItemListResponse
import app.coroutine.AppScope
import app.adid.AdIdResult
import app.adid.AdIdStore
import app.translate.PrefStore
import com.ai.language.open.translate.push.FirebaseCMService
import java.util.Objects

// Collector shared by several flows; the mode selects how an emitted value is handled.
class SyncResultHandler(val mode: Int) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    /**
     * Mode 4 values must be AdIdResult and all other modes ApiResponse; any other value type
     * throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            // The device's ad id result, for everyone AdIdStore.register queued.
            4 -> AdIdStore.notifyPending(value as AdIdResult)
            else -> handleResult(value as ApiResponse<*>)
        }
    }

    suspend fun handleResult(response: ApiResponse<*>) {
        when (mode) {
            0 -> {
                Objects.toString(response.data)
                if (response.code == 0) {
                    // Missing data counts as status 1, which stores the status but skips the flag
                    // and registration steps.
                    val status = (response.data as DtStatus?)?.status ?: 1
                    PrefStore.put(status, "YTfgpqNsUXasdbS")
                    if (status != 1) {
                        PrefStore.put(true, "YTpqNsUXbS")
                        PrefStore.put(true, "zRHajnOBZp")
                        FirebaseCMService.register()
                        p5.a_2.n(AppScope.scope, null, 0, StatusSyncJob(null), 3)
                    }
                }
            }
            1 -> {
                if (response.code == 0 && response.data != null) {
                    val collection = (response.data!! as ItemListResponse).items
                    // A null or empty list leaves the stored list and its timestamp unchanged.
                    if (!collection.isNullOrEmpty()) {
                        PrefStore.put(System.currentTimeMillis(), "liakdennacaHAuvshfbcsa")
                        PrefStore.putAsJson(collection, "Yaoafldliidfa8dkgdsadagasdaSRhu")
                    }
                }
            }
            else -> {
            }
        }
    }

    companion object {
        val REPORT_HANDLER = SyncResultHandler(0)
        val LIST_HANDLER = SyncResultHandler(1)
        val COLLECT_HANDLER = LIST_HANDLER
        val ADID_HANDLER = SyncResultHandler(4)
        /**
         * Mode 3 reaches the empty branch, so any value it collects is cast to ApiResponse and
         * then dropped.
         */
        val EMPTY_HANDLER = SyncResultHandler(3)
    }
}

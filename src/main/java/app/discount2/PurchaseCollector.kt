package app.discount2

import app.data2.PayRequest
import billing.PayResult
import app.translate.PrefStore
import app.translate.TranslateHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

// Mode 0 handles purchase results; any other mode maps stored preferences into session data.
internal class PurchaseCollector(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // The mode fixes how first and second are cast, so a mismatched pair throws
        // ClassCastException.
        when (mode) {
            0 -> handleEvent(value as PayResult)
            else -> {
                val downstream = first as FlowCollector<Any?>
                val preferences = value as o1.g_2
                downstream.emit(sb.p_2(preferences.a(sb.z_2.a) as String?))
            }
        }
    }

    private suspend fun handleEvent(result: PayResult) {
        // The flag is cleared before either the success or the failure path runs.
        TranslateHelper.hasOnPurchasesUpdated = false
        val host = first as PurchaseHost?
        val request = second as PayRequest
        if (result.code == 0) {
            // The callbacks dismiss dialogs and finish activities, so they run on Main.
            withContext(Dispatchers.Main) {
                DismissJob(host, request).invoke()
            }
            // The VIP refresh and pref removal run only on success, after the UI callbacks.
            TranslateHelper.refreshVipState(true)
            PrefStore.remove("liakdenncaHAuvshbcsa")
            return
        }
        withContext(Dispatchers.Main) {
            PurchaseFailedJob(request, host).invoke()
        }
    }
}

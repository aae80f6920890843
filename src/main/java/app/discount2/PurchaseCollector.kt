/*
 * Collects values for two different flows, chosen by mode. Mode 0 takes PayResult values with
 * first as the host and second as the PayRequest. Other modes forward the stored "session_id"
 * string to the collector held in first.
 */
package app.discount2

import app.data2.PayRequest
import billing.PayResult
import app.translate.PrefStore
import app.translate.TranslateHelper
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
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
        when (mode) {
            0 -> handleEvent(value as PayResult)
            else -> {
                val downstream = first as FlowCollector<Any?>
                val preferences = value as Preferences
                // When the key is absent from the preferences, null is emitted downstream.
                downstream.emit(preferences[stringPreferencesKey("session_id")])
            }
        }
    }

    suspend fun handleEvent(result: PayResult) {
        // The flag is cleared before branching, so both the success path and the failure path
        // release it.
        TranslateHelper.purchaseInProgress = false
        val host = first as PurchaseHost?
        val request = second as PayRequest
        // Only code 0 counts as success; any other code goes to dismissDialogs on the main thread.
        if (result.code == 0) {
            withContext(Dispatchers.Main) {
                DismissJob(host, request).invoke()
            }
            // These steps run back on the collector's context after the main-thread UI update has
            // finished.
            TranslateHelper.maybeShowInterstitial(true)
            PrefStore.remove("liakdenncaHAuvshbcsa")
            return
        }
        withContext(Dispatchers.Main) {
            TranslateHelper.dismissDialogs(request, host)
        }
    }
}

/*
 * Starts a payment for one request and feeds its results to a mode-0 PurchaseCollector.
 */
package app.discount2

import billing.PayClient
import app.data2.PayRequest
import app.translate.TranslateHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

internal class PurchaseFlowJob(
    private val request: PayRequest,
    private val holder: PurchaseHost?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any exception from pay, the flow or the collector's UI callbacks clears the flag and
        // goes to TranslateHelper.dismissDialogs.
        runCatching {
            // flowOn moves only the upstream emissions to Dispatchers.IO; emit and its switches to
            // the main thread run in the collecting coroutine.
            PayClient.getInstance().pay(request)
                .flowOn(Dispatchers.IO)
                .collect(PurchaseCollector(0, holder, request))
        }.onFailure { error ->
            TranslateHelper.purchaseInProgress = false
            error.stackTraceToString()
            // Dialogs close on the main thread, as they do on the failed-result path in
            // PurchaseCollector.
            withContext(Dispatchers.Main) {
                TranslateHelper.dismissDialogs(request, holder)
            }
        }
    }
}

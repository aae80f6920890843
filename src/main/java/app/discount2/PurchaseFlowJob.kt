package app.discount2

import billing.PayClient
import app.data2.PayRequest
import app.translate.TranslateHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

internal class PurchaseFlowJob(
    private val holder: PurchaseHost?,
    private val request: PayRequest,
) {
    suspend fun run() {
        // Any exception from pay, the flow or the collector's UI callbacks clears the flag and
        // goes to PurchaseErrorJob.
        runCatching {
            PayClient.getInstance().pay(request)
                .flowOn(Dispatchers.IO)
                .collect(PurchaseCollector(0, holder, request))
        }.onFailure { error ->
            TranslateHelper.hasOnPurchasesUpdated = false
            error.stackTraceToString()
            withContext(Dispatchers.Main) {
                PurchaseErrorJob(request, holder).invoke()
            }
        }
    }
}

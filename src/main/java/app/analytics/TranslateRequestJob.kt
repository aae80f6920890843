/*
 * Builds attribution info from the optional status and referrer, requests the ads channel, and
 * collects its flow on the IO dispatcher with the shared mode 0 handler; any thrown error is
 * caught and discarded.
 */
package app.analytics

import app.data2.AttributionInfo
import app.data2.ConfigRepository
import java.util.Locale
import kotlinx.coroutines.flow.flowOn

internal suspend fun translateRequestJob(afStatus: String?, aRef: String?) {
    try {
        var api = ConfigRepository.getService()
        var info = AttributionInfo()
        if (!afStatus.isNullOrEmpty()) {
            info.setAfStatus(afStatus)
        }
        if (!aRef.isNullOrEmpty()) {
            var actualRef = aRef
            // A referrer spelled "null" in any letter case is treated as absent.
            if (actualRef.lowercase(Locale.getDefault()) != "null") {
                info.setMediaSource(actualRef)
            }
        }
        var channel = api.getAdsChannel(info)
        var dispatcher = kotlinx.coroutines.Dispatchers.IO
        var flow = channel.flowOn(dispatcher)
        flow.collect(SyncResultHandler.REPORT_HANDLER)
    } catch (e: Throwable) {
        e.stackTraceToString()
    }
}

/*
 * After three seconds, starts syncPendingJob only when no upload runs, AdIdStore.getDud is
 * non-null, the network is up and registration was reported; otherwise it reports registration or
 * clears the uploading flag.
 */
package app.analytics

import app.adid.AdIdStore
import app.translate.AppHelper
import app.translate.ToastUtils
import app.config.AdConfig

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun delayedStateCheck(callback: () -> Unit) {
    delay(3000L)
    if (!AnalyticsReporter.uploading) {
        if (AdIdStore.getDud(AdConfig.appContext()) != null &&
            AppHelper.isNetworkAvailable(AppHelper.INSTANCE, AdConfig.appContext())
        ) {
            if (AnalyticsReporter.registerReported == true) {
                // Set before launching so overlapping checks skip.
                AnalyticsReporter.uploading = true
                ToastUtils.launch { syncPendingJob(callback) }
            } else {
                AnalyticsReporter.reportRegistration()
                AnalyticsReporter.uploading = false
            }
        } else {
            AnalyticsReporter.uploading = false
        }
    }
}

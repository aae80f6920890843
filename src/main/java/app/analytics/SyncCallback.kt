/*
 * Callback for analytics upload requests: mode 0 reads the ApiResult code and clears
 * AnalyticsReporter.uploading, while the other mode runs onDone without touching the flag.
 */
package app.analytics

import app.translate.ApiResult

// Mode 0 handles an upload result, any other mode handles a failure.
class SyncCallback(val onDone: (() -> Unit)?, val mode: Int) : kotlin.jvm.internal.Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val result = value as ApiResult
                // A code of 300 or more clears the flag but skips onDone, so the caller's
                // follow-up is not run for that result.
                if (result.code >= 300) {
                    AnalyticsReporter.uploading = false
                } else {
                    AnalyticsReporter.uploading = false
                    onDone?.invoke()
                }
            }
            else -> {
                val error = value as Throwable
                onDone!!.invoke()
            }
        }
    }
}

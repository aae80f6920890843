/*
 * Uploads an event array; onFinished runs only when the result code is below 300.
 */
package app.analytics

import com.google.gson.JsonArray

internal suspend fun uploadJob(array: JsonArray, onFinished: () -> Unit) {
    AnalyticsReporter.sendRequest(array, SyncCallback(onFinished, 0))
}

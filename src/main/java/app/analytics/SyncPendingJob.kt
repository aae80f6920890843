/*
 * Reads all pending events from the setting DAO while holding AnalyticsReporter.lock, parses each
 * content string into one JSON array, sets post to 1 on each event and writes the events back. It
 * then sends the array outside the lock, with a CaseLambda carrying the events and onDone.
 */
package app.analytics

import app.callbacks.CaseLambda
import app.util2.PendingEvent
import com.ai.language.open.translate.db.TranslateDB
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import java.util.Objects
import app.json.JsonCodec

internal suspend fun syncPendingJob(onDone: () -> Unit) {
    var array = JsonArray()
    var list = ArrayList<PendingEvent>()
    synchronized(AnalyticsReporter.lock) {
        try {
            list.addAll(TranslateDB.getInstance().getSettingDao().getAll())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // No events means there is nothing to send, so the flag is cleared and onDone is never
        // called.
        if (list.size == 0) {
            AnalyticsReporter.uploading = false
            return
        }
        for (item in list) {
            var content = item.content
            var element = JsonCodec.get().fromJson(content, JsonElement::class.java) as JsonElement?
            array.add(element ?: JsonNull.INSTANCE)
            item.post = 1
        }
        TranslateDB.getInstance().getSettingDao().update(list)
    }
    Objects.toString(array)
    AnalyticsReporter.sendRequest(array, CaseLambda(3, list, onDone))
}

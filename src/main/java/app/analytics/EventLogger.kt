/*
 * Builds analytics events as JsonObjects and passes them to AnalyticsReporter.reportEvent. Each
 * instance holds four ClickTrackers that pair three event names with a number. The log methods
 * send fixed event names with the id under one key and ignore their logger argument.
 */
package app.analytics

import com.google.gson.JsonObject

import app.config.AdConfig

class EventLogger {

    @JvmField
    val swipeTracker: ClickTracker = ClickTracker(this, "swzf", "umz4", "wvz2", 3)

    @JvmField
    val dialogTracker: ClickTracker = ClickTracker(this, "n6z9", "g5b5", "yoza", 2)

    @JvmField
    val tapTracker: ClickTracker = ClickTracker(this, "b3cl", "ve1j", "adbn", 5)

    @JvmField
    val viewTracker: ClickTracker = ClickTracker(this, "m1oz", "u9w6", "pnsm", 1)

    companion object {

        @JvmStatic
        fun logPhkk(logger: EventLogger, id: String) {
            val map = mapOf("x9tn" to id)
            sendEvent("phkk", map)
        }

        @JvmStatic
        fun logSz04(logger: EventLogger, id: String) {
            val map = mapOf("x9tn" to id)
            sendEvent("sz04", map)
        }

        @JvmStatic
        fun logIgf4(logger: EventLogger, id: String) {
            val map = mapOf("x9tn" to id)
            sendEvent("igf4", map)
        }

        @JvmStatic
        fun sendEvent(eventName: String, data: Map<String, String>) {
            val eventJson = JsonObject()
            try {
                eventJson.addProperty("l0sm", "v5k6")
                eventJson.addProperty("j9y9", eventName)
                eventJson.addProperty("timestamp", AdConfig.timestamp())
                val h = TransActionHandler(eventJson, 0)
                // Each data entry is added through TransActionHandler kind 0; a key equal to one
                // set above replaces that value.
                data.forEach(ArraySetter(h, 0))
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Outside the try, so even a partly filled object is reported after a failure.
            AnalyticsReporter.reportEvent(eventJson, null)
        }
    }
}

package app.translate

import android.content.Context
import android.graphics.PointF
import com.google.android.gms.common.internal.Preconditions
import com.google.gson.JsonObject as p_2
import app.config.AdConfig
import app.analytics.AnalyticsReporter
import java.util.ArrayList
import java.util.Collections

class SessionTypeHelper {

    companion object {

        @JvmField @Volatile var lastSessionStart: Long = -1
        @JvmField @Volatile var lastSessionEnd: Long = -1

        /**
         * Builds and reports a "session" event. If filling it throws, the trace is printed and the
         * partial event is still reported.
         */
        @JvmStatic
        fun logSessionEvent(pingIndex: Int, networkDelay: Long, startTime: Long, endTime: Long, sessionCount: Long) {
            val reporter = AnalyticsReporter
            val event = p_2()

            try {
                event.addProperty("l0sm", "session")
                event.addProperty("vr33", pingIndex)
                // Delay and end time are sent as strings with an "_n2" suffix. For example, a
                // delay of 350 becomes "350_n2".
                event.addProperty("ktxc", "${networkDelay}_n2")
                event.addProperty("dzbu", "${endTime}_n2")

                // Zero or negative start times and session counts are left out of the event.
                if (startTime > 0) event.addProperty("uj55", startTime)
                if (sessionCount > 0) event.addProperty("k1pn", sessionCount)

                event.addProperty("xnre", reporter.randomString())
                event.addProperty("timestamp", AdConfig.currentTimestamp())

            } catch (e: Exception) {
                e.printStackTrace()
            }

            reporter.reportEvent(event, null)
        }

        /**
         * Clears the stored session length first, so it never outlives the session id it belonged
         * to.
         */
        @JvmStatic
        fun saveSessionId(timestamp: Long) {
            PrefStore.remove("KEY_SESSION_LENGTH")
            PrefStore.put(timestamp, "KEY_SESSION_ID")
        }

        val defaultInstance = SessionTypeHelper()
        val fourthInstance = SessionTypeHelper()
        val overrideInstance = SessionTypeHelper()
        val signatureInstance = SessionTypeHelper()
        val fallbackInstance = SessionTypeHelper()
        val secondInstance = SessionTypeHelper()
        val sharedInstance = SessionTypeHelper()
    }
}

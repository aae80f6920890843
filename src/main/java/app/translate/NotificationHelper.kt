package app.translate

import android.content.Context
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.config.AdConfig
import com.ai.language.open.translate.ui.init.InitActivity
import app.analytics.AnalyticsReporter

/**
 * A push notification event (value is what it is about), and the helpers that carry a tapped
 * notification into the app: its extras for the home screen and the click event.
 */
class NotificationHelper(@JvmField val value: Any?) {
    companion object {
        /** An event already stamped with its time (its "timestamp" field), queued for the backend. */
        @JvmStatic
        fun addTimestamp(event: com.google.gson.JsonObject) {
            app.analytics.AnalyticsReporter.reportEvent(event, null)
        }

        /** Reports a tap on a notification of this type (KEY_NOTIFY_TYPE) and origin (KEY_NOTIFY_FROM). */
        @JvmStatic
        fun trackPushClick(type: Int, from: Int) {
            AnalyticsReporter.trackEventWithArg("AT_push_click", app.push.NotificationHelper.getTypeName(type))
        }

        /**
         * The tap of a notification: opens the splash (InitActivity) with the notification's
         * KEY_NOTIFY_TYPE (type), KEY_NOTIFY_FROM (from: 1 a push, 2 the stay notification),
         * KEY_NOTIFY_ID (id) and KEY_NOTIFY_OTHER (other: what it opens), and extras if given.
         */
        @JvmStatic
        fun createNotifyPendingIntent(type: Int, from: Int, id: Int, extras: Bundle?, other: String?): PendingIntent {
            val context = AdConfig.getContext()
            val intent = Intent(context, InitActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("KEY_NOTIFY_TYPE", type)
                .putExtra("KEY_NOTIFY_FROM", from)
                .putExtra("KEY_NOTIFY_ID", id)
            if (other != null) intent.putExtra("KEY_NOTIFY_OTHER", other)
            if (extras != null) intent.putExtras(extras)
            var flags = PendingIntent.FLAG_UPDATE_CURRENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flags = flags or PendingIntent.FLAG_IMMUTABLE
            return PendingIntent.getActivity(context, java.util.Objects.hash(type, from, id, other), intent, flags)
        }

        /**
         * Puts a tapped notification's extras on the intent for MainActivity: the notification's
         * own keys, INTENT_FROM 1 (a push), and the screen to open as INTENT_MODE with its data:
         * 401 text (the text), 402 camera, 403 conversation, 405 a news page (its address),
         * 406 and 411 a news or today-in-history entry (its id), 408 the phrasebook, 404 the
         * travel phrases. Other types open home.
         */
        @JvmStatic
        fun putPushExtras(context: Context, type: Int, from: Int, id: Int, intent: Intent, other: String?) {
            intent.putExtra("KEY_NOTIFY_TYPE", type)
            intent.putExtra("KEY_NOTIFY_FROM", from)
            intent.putExtra("KEY_NOTIFY_ID", id)
            if (other != null) intent.putExtra("KEY_NOTIFY_OTHER", other)
            intent.putExtra("INTENT_FROM", 1)
            val mode = when (type) {
                401 -> 1
                402 -> 2
                403 -> 3
                405 -> 6
                406, 411 -> 7
                408 -> 8
                404 -> 9
                else -> 0
            }
            if (mode != 0) {
                intent.putExtra("INTENT_MODE", mode)
                if (other != null) intent.putExtra("INTENT_DATA", other)
            }
        }
    }
}

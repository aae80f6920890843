package app.push

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.config.AdConfig
import app.translate.NotificationHelper as TranslateNotificationHelper
import com.ai.language.open.translate.R
import com.ai.language.open.translate.push.NotifyCleanReceiver
import com.ai.language.open.translate.push.service.ForegroundService

/**
 * The "stay" notification (id 900) of ForegroundService: a lasting entry that opens the app;
 * dismissing it is reported to NotifyCleanReceiver.
 */
object StayNotifier {
    const val NOTIFICATION_ID = 900

    /** True while the stay notification is up. */
    @JvmField
    var stayShown = false

    fun build(context: Context): Notification {
        NotificationHelper.getTypeName(0) // makes sure the "trans" channel exists
        var flags = PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flags = flags or PendingIntent.FLAG_IMMUTABLE
        val delete = Intent(context, NotifyCleanReceiver::class.java).putExtra("KEY_NOTIFY_ID", NOTIFICATION_ID)
        return NotificationCompat.Builder(context, "trans")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.stay_notification_text))
            .setContentIntent(TranslateNotificationHelper.createNotifyPendingIntent(0, 2, NOTIFICATION_ID, null, null))
            .setDeleteIntent(PendingIntent.getBroadcast(context, NOTIFICATION_ID + 5000, delete, flags))
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()
    }

    /** Takes the stay notification down by stopping its service. */
    fun dismiss() {
        val context = AdConfig.getContext()
        context.startService(Intent(context, ForegroundService::class.java).setAction("ACTION_STOP"))
        stayShown = false
    }
}

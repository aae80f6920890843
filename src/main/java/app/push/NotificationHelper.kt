/*
 * Builds and posts push notifications from PushMessage data on one channel, which is created the
 * first time the object is used. showNotification maps the push type to a group id and uses it as
 * the notification id, the delete-intent key and the group name, then calls buildNotification and
 * reports the push to analytics. buildNotification fills custom RemoteViews whose layout, padding
 * and icon depend on the API level and MIUI. For big-picture messages it also loads a rounded 48dp
 * copy of the bitmap with Glide and stores it in PushMessage.bitmapCache.
 */
package app.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Build
import android.util.TypedValue
import android.widget.RemoteViews
import app.analytics.AnalyticsReporter
import app.analytics.EventLogger
import app.config.AdConfig
import app.startup.AdManager
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder
import androidx.core.app.NotificationManagerCompat
import app.translate.PrefStore
import app.translate.SystemPropertyUtil
import app.translate.NotificationHelper as TranslateNotificationHelper
import com.ai.language.open.translate.push.NotifyCleanReceiver
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

object NotificationHelper {
    const val defaultValue = 0

    /**
     * Runs once, on first access to the object, so the channel exists before any notification is
     * built; importance 4, vibration and badges then apply to everything posted on it.
     */
    init {
        var channel =
            NotificationChannel(
                "trans",
                "Notification",
                4
            )
        channel.enableVibration(true)
        channel.setShowBadge(true)
        channel.setDescription("Notification")
        NotificationManagerCompat.from(AdConfig.getContext()).createNotificationChannel(channel)
    }

    /**
     * Turns a push type code into the label sent with analytics events; for example, 402 gives
     * "cam" and an unknown code gives an empty string.
     */
    fun getTypeName(type: Int): String {
        return when (type) {
            403 -> "dia"
            402 -> "cam"
            401 -> "txt"
            409 -> "Morning"
            412 -> "Evening"
            410 -> "Study"
            411 -> "History"
            else -> ""
        }
    }

    /**
     * Codes 401 to 403 share group 902, and 409 and 412 share 906. Unknown codes also fall into
     * 902, so such a push replaces a pending text, camera or dialog push.
     */
    fun getGroupIdForType(type: Int): Int {
        val title =
            when (type) {
                401, 402, 403 -> 902
                409, 412 -> 906
                410 -> 907
                411 -> 908
                else -> 902
            }
        return title
    }

    /**
     * The type here is the group id that showNotification passes, so the delete intent, the extra
     * and the group name are all keyed per group.
     */
    fun buildNotification(
        type: Int,
        config: PushMessage,
        notifyIntent: PendingIntent
    ): Notification {
        var context = AdConfig.getApplication()
        var currentApi = Build.VERSION.SDK_INT
        val builder = NotificationBuilder(context, "trans")
        val intent =
            Intent(context, NotifyCleanReceiver::class.java)
        intent.putExtra(
            "KEY_NOTIFY_ID",
            type
        )
        // Request code type + 5000 (for example 5906 for group 906) keeps one delete PendingIntent
        // per group; only the flag set changes at API 31.
        val deletePendingIntent =
            PendingIntent.getBroadcast(
                context,
                type + 5000,
                intent,
                (if (currentApi >= 31) 67108864 else 0) or 0x8000000
            )
        // Both branches below API 31 choose the same layout, so only API 31 and above gets a
        // different collapsed layout.
        var remoteViewsNew =
            if (currentApi >= 31) {
                RemoteViews(context.packageName, 2131558863)
            } else if (currentApi >= 29 && !SystemPropertyUtil.isMiuiDevice) {
                RemoteViews(context.packageName, 2131558864)
            } else {
                RemoteViews(context.packageName, 2131558864)
            }
        var remoteViewsNo =
            RemoteViews(context.packageName, 2131558865)
        // Below API 31 or on MIUI, both views get 12dp side padding; at density 2.75 this is 33
        // px.
        if (currentApi < 31 || SystemPropertyUtil.isMiuiDevice) {
            val paddingPx =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12.0f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            remoteViewsNew.setViewPadding(
                2131362311,
                paddingPx,
                0,
                paddingPx,
                0
            )
            remoteViewsNo.setViewPadding(
                2131362311,
                paddingPx,
                0,
                paddingPx,
                0
            )
        }
        remoteViewsNew.setTextViewText(2131363503, config.title)
        remoteViewsNew.setTextViewText(2131363394, config.content)
        remoteViewsNo.setTextViewText(2131363503, config.title)
        remoteViewsNo.setTextViewText(2131363394, config.content)
        // On API 31 and above the icon view is hidden; older versions show config.iconRes in it.
        if (currentApi >= 31) {
            remoteViewsNew.setViewVisibility(2131362668, 8)
            remoteViewsNo.setViewVisibility(2131362668, 8)
        } else {
            remoteViewsNew.setViewVisibility(2131362668, 0)
            remoteViewsNo.setViewVisibility(2131362668, 0)
            remoteViewsNew.setImageViewResource(2131362668, config.iconRes)
            remoteViewsNo.setImageViewResource(2131362668, config.iconRes)
        }
        builder.setSmallIcon(config.iconRes)
        builder.setContentTitle(config.title)
        builder.setContentIntent(notifyIntent)
        builder.setCustomContentView(remoteViewsNew)
        builder.setDefaults(-1)
        builder.setPriority(1)
        builder.setAutoCancel(true)
        builder.setDeleteIntent(deletePendingIntent)
        builder.setColor(context.getColor(2131099767))
        builder.setGroup("group$type")
        // The heads-up view is the same object as the collapsed view, so it shows the same text
        // and picture.
        builder.setCustomHeadsUpContentView(remoteViewsNew)

        // Without big picture, the raw bitmap goes into a different image view in each layout and
        // the expanded view is attached; with no bitmap, neither step happens.
        if (!config.isBigPicture) {
            if (config.bitmap != null) {
                val iconBitmap = config.bitmap
                remoteViewsNo.setImageViewBitmap(2131362636, iconBitmap)
                remoteViewsNew.setImageViewBitmap(2131362702, config.bitmap)
                builder.setCustomBigContentView(remoteViewsNo)
            }
        } else if (config.bitmap != null) {
            val density = Resources.getSystem().displayMetrics.density
            val transforms =
                arrayOf<Transformation<Bitmap>>(
                    CenterCrop(),
                    RoundedCorners(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            8.0f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                    )
                )
            val transformation = MultiTransformation(*transforms)
            val requestOptions =
                RequestOptions().transform(
                    transformation
                )
            val dp48 = 48
            val iconPx =
                (dp48 * density).toInt()
            // Blocks the calling thread until Glide returns the image scaled to iconPx square,
            // center-cropped, with 8dp rounded corners; at density 3 that is 144 px. If the load
            // fails it throws, and showNotification catches the error.
            val iconBitmap =
                Glide
                    .with(context)
                    .asBitmap()
                    .load(config.bitmap)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .override(
                        iconPx,
                        iconPx
                    )
                    .apply(requestOptions)
                    .submit()
                    .get()
            // The cache key comes from config.code, not from the type argument; each big-picture
            // build appends one bitmap to its group's list, and nothing here removes it.
            var list = PushMessage.bitmapCache.get(getGroupIdForType(config.code))
            if (list != null) {
                list.add(iconBitmap)
            } else {
                PushMessage.bitmapCache.put(getGroupIdForType(config.code), arrayListOf(iconBitmap!!))
            }
            remoteViewsNew.setImageViewBitmap(2131362702, iconBitmap)
        }
        return builder.build()
    }

    fun showNotification(type: Int, config: PushMessage) {
        try {
            // Nothing happens unless this call returns true. Any failure below, including a failed
            // image load, is only printed, so neither the notification nor the analytics event
            // follows.
            if (com.facebook.applinks.b_2.i(false)) {
                PrefStore.put(true, "fOevbXjIpc")
                // This id is also the notification id, so a later push in the same group replaces
                // the earlier one.
                var groupId = getGroupIdForType(type)
                var notifyIntent =
                    TranslateNotificationHelper.createNotifyPendingIntent(
                        type,
                        1,
                        groupId,
                        null,
                        config.payload
                    )
                val notification =
                    buildNotification(
                        groupId,
                        config,
                        notifyIntent
                    )
                notification.flags = notification.flags and 2.inv()
                val context = AdConfig.getApplication()
                NotificationManagerCompat.from(context).notify(groupId, notification)
                AnalyticsReporter.trackEventWithArg("AT_push_show", getTypeName(type))
                EventLogger.logPhkk(AnalyticsReporter.eventLogger, getTypeName(type))
                AdManager.preloadInDaytime("Push")
                PrefStore.put(System.currentTimeMillis(), "nafwjgnlwe")
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

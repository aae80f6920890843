package app.core

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import com.ai.language.open.translate.provider.TransWidgetProvider

/** Asks the launcher to add the translator widget to the home screen. */
object WidgetHelper {
    /**
     * True when the launcher took the request; once the widget is added the provider receives
     * ACTION_WIDGET_ADDED with EXTRA_FROM = from.
     */
    @JvmStatic
    fun requestPinWidget(context: Context, from: String): Boolean {
        val manager = AppWidgetManager.getInstance(context)
        if (!manager.isRequestPinAppWidgetSupported) return false
        val added = Intent(context, TransWidgetProvider::class.java)
            .setAction(TransWidgetProvider.ACTION_WIDGET_ADDED)
            .putExtra(TransWidgetProvider.EXTRA_FROM, from)
        var flags = PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) flags = flags or PendingIntent.FLAG_MUTABLE
        val callback = PendingIntent.getBroadcast(context, 0, added, flags)
        return manager.requestPinAppWidget(ComponentName(context, TransWidgetProvider::class.java), null, callback)
    }
}

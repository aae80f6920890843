package app.core

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import com.ai.language.open.translate.provider.TransWidgetProvider

/** The home-screen widget's pin request (home's widget popup). */
object WidgetHelper {
    /**
     * Asks the launcher to pin the translate widget; false when the launcher can't pin widgets.
     * source names the place that asked ("popup").
     */
    @JvmStatic
    fun requestPinWidget(context: Context, source: String): Boolean {
        val manager = AppWidgetManager.getInstance(context)
        if (!manager.isRequestPinAppWidgetSupported) return false
        return manager.requestPinAppWidget(ComponentName(context, TransWidgetProvider::class.java), null, null)
    }
}

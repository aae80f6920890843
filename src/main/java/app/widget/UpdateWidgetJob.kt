/*
 * Loads a daily item, forcing a refresh when requested. When an item is returned, it runs the
 * widget update coroutine on the main dispatcher with the remote views, provider, context, widget
 * ids and manager; a null item ends the job without touching the widget.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import app.ads3.DailyItemRepository
import com.ai.language.open.translate.provider.TransWidgetProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateWidgetJob(
    val forceRefresh: Boolean,
    val remoteViews: RemoteViews,
    val provider: TransWidgetProvider,
    val context: Context,
    val appWidgetIds: IntArray?,
    val manager: AppWidgetManager,
) {

    suspend fun run()
    {

        val item = DailyItemRepository.loadItem(forceRefresh) ?: return
        // The widget views are updated on the main thread
        withContext(Dispatchers.Main) {
            (WidgetUpdateCoroutine(item, remoteViews, provider, context, appWidgetIds, manager, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }

    }

}

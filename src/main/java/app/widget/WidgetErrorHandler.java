/*
 * Coroutine exception handler for widget work. On an uncaught exception it prints the stack trace
 * and pushes the RemoteViews it holds to the widgets: to each id in appWidgetIds or, when the ids
 * are null, to every TransWidgetProvider instance. Installing it in a coroutine context makes it
 * the handler for failures in that context.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import app.translate.SyncAccountRequest;

import com.ai.language.open.translate.provider.TransWidgetProvider;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class WidgetErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int[] appWidgetIds;
    public final AppWidgetManager appWidgetManager;
    public final RemoteViews remoteViews;
    public final Context context;

    public WidgetErrorHandler(int[] appWidgetIds, TransWidgetProvider widgetProvider, AppWidgetManager appWidgetManager, RemoteViews remoteViews, Context context) {
        // Registers under CoroutineExceptionHandler.Key, which is how the coroutine machinery
        // looks the handler up in a context.
        super(CoroutineExceptionHandler.Key);
        this.appWidgetIds = appWidgetIds;
        this.appWidgetManager = appWidgetManager;
        this.remoteViews = remoteViews;
        this.context = context;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        exception.printStackTrace();
        final RemoteViews remoteViews = this.remoteViews;
        final AppWidgetManager manager = this.appWidgetManager;
        int appWidgetIds[] = this.appWidgetIds;
        // A null array means all instances; an empty array updates no widget at all.
        if (appWidgetIds != null) {
            for (int appWidgetId : appWidgetIds) {
                // With no AppWidgetManager nothing is pushed, and the exception is only printed.
                if (manager != null) {
                    manager.updateAppWidget(appWidgetId, remoteViews);
                }
            }
        } else {
            // No ids given: update every instance of the widget
            ComponentName thisWidget = new ComponentName(this.context, TransWidgetProvider.class);
            if (manager != null) {
                manager.updateAppWidget(thisWidget, remoteViews);
            }
        }

    }
}

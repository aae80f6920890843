package com.ai.language.open.translate.provider

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import app.widget.UpdateWidgetJob

/** The widget's update work: loads the daily quote into the views and pushes them to the widgets. */
object MymMyWidget {
    fun updateTask(refresh: Boolean, remote: RemoteViews): suspend (Context, AppWidgetManager, IntArray?) -> Unit =
        { context, manager, ids ->
            UpdateWidgetJob(refresh, remote, TransWidgetProvider(), context, ids, manager).run()
        }
}

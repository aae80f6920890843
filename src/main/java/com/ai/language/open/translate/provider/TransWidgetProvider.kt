/*
 * Keeps an app widget's views up to date. The system update, options-change and title-tap paths
 * all end in updateWidgets, which builds the widget_trans views, wires their clicks and hands them
 * to MymMyWidget.updateTask on AppScope. Four buttons open InitActivity with INTENT_FROM 6, a mode
 * and a click-event tag, while the title instead broadcasts ACTION_WIDGET_REFRESH back to this
 * provider. ACTION_WIDGET_ADDED reports where the widget was added from and runs a DefaultTagJob.
 */
package com.ai.language.open.translate.provider

import app.analytics.AnalyticsReporter
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import com.ai.language.open.translate.R
import com.ai.language.open.translate.ui.init.InitActivity
import app.coroutine.AppScope
import app.widget.DefaultTagJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class TransWidgetProvider : AppWidgetProvider() {

    /**
     * Passes the ids the system asked to update on to updateWidgets, where they reach updateTask
     * and the failure fallback.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?,
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        updateWidgets(context, appWidgetManager, appWidgetIds = appWidgetIds)
    }


    /**
     * Ignores which widget changed and its new options, so updateWidgets gets no ids and rebuilds
     * with defaults.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?,
    ) {
        updateWidgets(context, appWidgetManager)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Calls super first, so AppWidgetProvider still turns the standard widget broadcasts into
        // onUpdate and the other callbacks, and the custom actions below are handled on top.
        super.onReceive(context, intent)
        intent ?: return
        when (intent.action) {
            ACTION_WIDGET_REFRESH -> {
                val tag = "refresh"
                AnalyticsReporter.trackEventWithArg("AT_widget_click", tag)
                updateWidgets(context, refresh = true)
            }

            ACTION_WIDGET_ADDED -> {
                val from = intent.getStringExtra(EXTRA_FROM).orEmpty()
                AnalyticsReporter.trackEventWithArg("AT_widget_add", from)
                val job = DefaultTagJob()
                // The job runs on the main dispatcher, in a scope created for this broadcast.
                MainScope().launch {
                    job.run()
                }
            }
        }
    }

    companion object {

        const val ACTION_WIDGET_REFRESH = "ACTION_WIDGET_REFRESH"
        const val ACTION_WIDGET_ADDED = "ACTION_WIDGET_ADDED"
        const val EXTRA_FROM = "EXTRA_FROM"

        @JvmField
        var intentData: String? = null

        private fun buildActivityIntent(
            context: Context,
            mode: Int,
            data: String? = null,
            viewId: Int? = null,
        ): PendingIntent {
            // Maps the clicked view to the EXTRA_CLICK_EVENT tag, and any other id, null included,
            // gives "say". Example: ivCameraControl built with mode 5 carries INTENT_MODE 5 and
            // EXTRA_CLICK_EVENT "stt".
            val event: String = when (viewId) {
                R.id.tvTransTitle -> "refresh"
                R.id.ivVoiceControl -> "say"
                R.id.ivTextControl -> "txt"
                R.id.ivCameraControl -> "stt"
                R.id.btnRefresh -> "cam"
                else -> "say"
            }
            val intent = Intent(context, InitActivity::class.java).apply {
                putExtra("INTENT_FROM", 6)
                putExtra("INTENT_MODE", mode)
                if (data != null) {
                    putExtra("INTENT_DATA", data)
                }
                putExtra("EXTRA_CLICK_EVENT", event)
            }
            // The buttons' Intents differ only in extras, which PendingIntent matching ignores.
            // Distinct request codes, drawn from 0..19999, keep them apart, whereas one shared
            // code with FLAG_UPDATE_CURRENT would give every button the last extras.
            val requestCode = (Math.random() * 20000).toInt()
            var pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT
            // Android 12 and later require a mutability flag on every PendingIntent, so
            // FLAG_IMMUTABLE is added there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingFlags = pendingFlags or PendingIntent.FLAG_IMMUTABLE
            }
            return PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                pendingFlags
            )
        }

        /** The splash intent of a widget button (the Java callers' form; viewId is left out when mask has bit 8). */
        @JvmStatic
        fun buildPendingIntent(provider: TransWidgetProvider?, context: Context, mode: Int, data: String?, viewId: Int?, mask: Int): PendingIntent =
            buildActivityIntent(context, mode, data, if (mask and 8 != 0) null else viewId)

        fun updateWidgets(
            context: Context,
            manager: AppWidgetManager? = null,
            refresh: Boolean = false,
            appWidgetIds: IntArray? = null,
        ): Unit = with(context) {
            // A new RemoteViews is made on each call, so every update re-sends all five click
            // handlers along with whatever updateTask sets.
            val remote = RemoteViews(packageName, R.layout.widget_trans)
            val widgetManager = manager ?: AppWidgetManager.getInstance(context)
            //1 点击“说话”
            val sayIntent = buildActivityIntent(context, 1, intentData, R.id.ivVoiceControl)
            remote.setOnClickPendingIntent(R.id.ivVoiceControl, sayIntent)
            //2 点击“输入”
            val strIntent = buildActivityIntent(context, 1, null, R.id.ivTextControl)
            remote.setOnClickPendingIntent(R.id.ivTextControl, strIntent)
            //3 点击“语音转文字”
            val camIntent = buildActivityIntent(context, 5, null, R.id.ivCameraControl)
            remote.setOnClickPendingIntent(R.id.ivCameraControl, camIntent)
            //4 点击“拍照”
            val refreshIntent = buildActivityIntent(context, 2, null, R.id.btnRefresh)
            remote.setOnClickPendingIntent(R.id.btnRefresh, refreshIntent)
            //本地刷新
            val refreshTranslate = Intent(context, TransWidgetProvider::class.java).apply {
                action = ACTION_WIDGET_REFRESH
            }
            val titleIntent = PendingIntent.getBroadcast(
                context,
                (Math.random() * 20000).toInt(),
                refreshTranslate,
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0) or
                    PendingIntent.FLAG_UPDATE_CURRENT
            )
            remote.setOnClickPendingIntent(R.id.tvTransTitle, titleIntent)
            // If updateTask throws, the handler still pushes these views to the given ids or, when
            // none were passed, to every instance of this provider.
            AppScope.launch(CoroutineExceptionHandler { _, _ ->
                val ids = appWidgetIds
                    ?: widgetManager.getAppWidgetIds(ComponentName(context, TransWidgetProvider::class.java))
                widgetManager.updateAppWidget(ids, remote)
            }) {
                MymMyWidget.updateTask(refresh, remote).invoke(
                    context,
                    widgetManager,
                    appWidgetIds
                )
            }
        }
    }
}

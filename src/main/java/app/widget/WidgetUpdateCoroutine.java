/*
 * Coroutine body that fills a widget's RemoteViews with the title and subtitle of an AdLoadState.
 * It wires a click PendingIntent carrying the title and pushes the views to the listed widget ids,
 * or to every TransWidgetProvider instance when the ids are null. The title is stored in the
 * static TransWidgetProvider.intentData before use, so that field holds the last title shown
 * across all widget updates. create copies the captured values and records the scope, and invoke
 * runs the result at once.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import app.data2.AdLoadState;

import com.ai.language.open.translate.R;
import com.ai.language.open.translate.provider.TransWidgetProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class WidgetUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the value argument; the body only casts it.
     */
    public Object scope;
    public final AdLoadState translator;
    public final RemoteViews views;
    public final TransWidgetProvider provider;
    public final Context context;
    public final int[] appWidgetIds;
    public final AppWidgetManager appWidgetManager;

    public WidgetUpdateCoroutine(AdLoadState translated, RemoteViews views, TransWidgetProvider provider, Context context, int[] appWidgetIds, AppWidgetManager appWidgetManager, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.translator = translated;
        this.views = views;
        this.provider = provider;
        this.context = context;
        this.appWidgetIds = appWidgetIds;
        this.appWidgetManager = appWidgetManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        CoroutineScope currentScope = (CoroutineScope) this.scope;
        String previousData = TransWidgetProvider.intentData;

        // The text view and the click intent both read the title back from the shared static
        // field, so they match the value left there for later readers.
        TransWidgetProvider.intentData = this.translator.getTitle();
        // Wraps the subtitle in dashes, so "Hello" becomes "- Hello -"; a null subtitle becomes "-
        // null -" through string concatenation.
        String format = "- " + this.translator.getSubtitle() + " -";

        String title = TransWidgetProvider.intentData;

        this.views.setTextViewText(R.id.tvTextSr, title);
        this.views.setTextViewText(R.id.tvTextEn, format);

        // A tap on iv_content fires an intent built from the title just stored.
        this.views.setOnClickPendingIntent(R.id.iv_content, TransWidgetProvider.buildPendingIntent(this.provider, this.context, 1, TransWidgetProvider.intentData, null, 8));

        AppWidgetManager manager = this.appWidgetManager;

        int appWidgetIds[] = this.appWidgetIds;
        // A null array updates every instance through the provider's ComponentName, while an empty
        // array updates none.
        if (appWidgetIds != null) {
            for (int appWidgetId : appWidgetIds) {
                if (manager != null) {
                    manager.updateAppWidget(appWidgetId, views);
                }
            }
        } else {
            // No ids given: update every instance of the widget
            ComponentName thisWidget = new ComponentName(this.context, TransWidgetProvider.class);
            if (manager != null) {
                manager.updateAppWidget(thisWidget, this.views);
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        WidgetUpdateCoroutine coroutine = new WidgetUpdateCoroutine(this.translator, this.views, this.provider, this.context, this.appWidgetIds, this.appWidgetManager, completion);
        // Keeps the scope so that invokeSuspend can read it.
        coroutine.scope = value;
        return coroutine;
    }

    /**
     * Casts its arguments, so a scope that is not a CoroutineScope fails before the widget is
     * touched.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        // The body of r has no suspension point, so it runs to the end and returns Unit.INSTANCE.
        return ((WidgetUpdateCoroutine) this.create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}

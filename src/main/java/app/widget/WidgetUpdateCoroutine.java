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

import oh.b0;

/**
 * Fills the widget texts from the translator's title and subtitle, sets the click intent, then
 * pushes the views to the widgets.
 */
public final class WidgetUpdateCoroutine extends qe.h_2 implements Function2 {
    public Object scope;
    public final AdLoadState translator;
    public final RemoteViews views;
    public final TransWidgetProvider provider;
    public final Context context;
    public final int[] appWidgetIds;
    public final AppWidgetManager appWidgetManager;

    public WidgetUpdateCoroutine(AdLoadState translated, RemoteViews views, TransWidgetProvider provider, Context context, int[] appWidgetIds, AppWidgetManager appWidgetManager, oe.a_2 completion) {
        super(2, completion);
        this.translator = translated;
        this.views = views;
        this.provider = provider;
        this.context = context;
        this.appWidgetIds = appWidgetIds;
        this.appWidgetManager = appWidgetManager;
    }

    @Override
    public final Object r(Object result) {
        pe.a_2 suspended = pe.a_2.COROUTINE_SUSPENDED;
        je.p_2.b(result);
        b0 currentScope = (b0) this.scope;
        String previousData = TransWidgetProvider.intentData;

        // The title is stored in the shared static TransWidgetProvider.intentData before the click
        // intent is built, because that intent is built from this field.
        TransWidgetProvider.intentData = this.translator.getTitle();
        // For example, the subtitle "Hello" is shown as "- Hello -".
        String format = "- " + this.translator.getSubtitle() + " -";

        String title = TransWidgetProvider.intentData;

        this.views.setTextViewText(R.id.tvTextSr, title);
        this.views.setTextViewText(R.id.tvTextEn, format);

        this.views.setOnClickPendingIntent(R.id.iv_content, TransWidgetProvider.buildPendingIntent(this.provider, this.context, 1, TransWidgetProvider.intentData, null, 8));

        AppWidgetManager manager = this.appWidgetManager;

        int appWidgetIds[] = this.appWidgetIds;
        // With ids, only those widgets are updated. A null array targets every instance, and a
        // null manager updates nothing.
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

        return Unit.a;
    }

    @Override
    public final oe.a_2 n(Object value, oe.a_2 completion) {
        // A fresh instance with the same captured state. The scope is assigned after construction.
        WidgetUpdateCoroutine coroutine = new WidgetUpdateCoroutine(this.translator, this.views, this.provider, this.context, this.appWidgetIds, this.appWidgetManager, completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object k(Object scope, Object completion) {
        // The body of r has no suspension point, so it runs to the end and returns Unit.a.
        return ((WidgetUpdateCoroutine) this.n((b0) scope, (oe.a_2) completion)).r(Unit.a);
    }
}

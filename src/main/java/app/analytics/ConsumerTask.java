/*
 * Ad-ID listener that finishes analytics setup once an ID result arrives. In mode 0 it first
 * registers result.id as the AppsFlyer customer ID and logs a session with the stored context.
 * Every mode then calls Analytics.init with the same context and callback holder.
 */
package app.analytics;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import app.adid.AdIdListener;
import app.adid.AdIdResult;

public final class ConsumerTask implements AdIdListener {
    public final int mode;
    public final Context context;
    public final CallbackHolder callback;

    public ConsumerTask(int i, Context context, CallbackHolder cb) {
        mode = i;
        this.context = context;
        callback = cb;
    }

    public final void accept(final AdIdResult result) {
        final int d = mode;
        final CallbackHolder cb = callback;
        Context context = this.context;
        switch (d) {
            case 0:
                AppsFlyerLib.getInstance().setCustomerIdAndLogSession(result.id, context);
                Analytics.init(context, cb);
                break;
            default:
                Analytics.init(context, cb);
                break;
        }
    }
}

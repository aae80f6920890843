/*
 * Receives AppsFlyer attribution and request callbacks and routes them into Analytics,
 * initialising it with the stored context and callback holder on conversion success and on request
 * success. Conversion data is then handed to CallbackHandler only when Analytics.listener is set.
 * The open-attribution and both failure callbacks do nothing.
 */
package app.analytics;

import android.content.Context;

import app.callbacks2.CallbackHandler;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.Map;

public final class AttributionListener implements AppsFlyerConversionListener, AppsFlyerRequestListener {
    public final Context context;
    public final CallbackHolder callback2;

    public AttributionListener(Context ctx, CallbackHolder cb) {
        context = ctx;
        callback2 = cb;
    }

    @Override
    public final void onAppOpenAttribution(final Map attributionData) {
    }

    @Override
    public final void onAttributionFailure(final String error) {
    }

    @Override
    public final void onConversionDataFail(final String error) {
    }

    @Override
    public final void onConversionDataSuccess(final Map raw) {
        Analytics.init(context, callback2);
        try {
            if (Analytics.listener != null) {
                Analytics.listener.getClass();
                CallbackHandler.handleConversionData(raw);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onError(final int code, final String message) {
        // Error code 10 leaves sdkReady as it is; any other code marks it true.
        if (code != 10 && !Analytics.sdkReady) {
            Analytics.sdkReady = true;
        }
    }

    @Override
    public final void onSuccess() {
        Analytics.init(context, callback2);
    }
}

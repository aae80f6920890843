/*
 * Coroutine body that starts the Pangle SDK. It reads the app's icon resource id into the
 * EmptyAdapter's retries field, takes the app id from AdConfigManager's interstitial AdIdClient,
 * and calls PAGSdk.init with a PangleInitCallback wrapping the InitCallback. A missing context, or
 * any exception thrown up to and including the init call, ends in callback.onError.
 */
package ads.mediation;

import android.content.Context;
import android.content.pm.PackageManager;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import app.core.AppContextHolder;
import app.adid.AdIdClient;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PangleInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InitCallback callback;
    public final EmptyAdapter state;

    public PangleInitCoroutine(InitCallback callback, EmptyAdapter state, Continuation completion) {
        super(2, completion);
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PangleInitCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PangleInitCoroutine(this.callback, this.state, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        InitCallback callback = this.callback;
        ResultKt.throwOnFailure(result);

        try {
            Context context = AppContextHolder.getContext();
            Unit initialized;
            if (context != null) {
                EmptyAdapter state = this.state;

                try {
                    // If the package lookup fails, the trace is printed and retries keeps its
                    // previous value.
                    state.retries = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).icon;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                AdIdClient interstitialAd = AdConfigManager.INSTANCE.getInterstitialAd();
                String appId;
                // With no interstitial config or no adId, the app id is the empty string.
                if (interstitialAd == null || (appId = interstitialAd.adId) == null) {
                    appId = "";
                }

                int icon = state.retries;
                // The config uses a texture view, turns multi-process support off and takes its
                // icon from retries; later results arrive through PangleInitCallback.
                PAGSdk.init(context, (new PAGConfig.Builder()).appId(appId).appIcon(icon).useTextureView(true).supportMultiProcess(false).build(), new PangleInitCallback(callback));
                initialized = Unit.INSTANCE;
            } else {
                initialized = null;
            }

            if (initialized == null) {
                callback.onError("init error by context is null");
            }
        } catch (Throwable e) {
            // The message passed here may be null if the exception has none.
            callback.onError(e.getMessage());
        }

        return Unit.INSTANCE;
    }
}

/*
 * Suspend lambda that starts the Google Mobile Ads SDK with the application context and reports
 * the outcome to an InitCallback. With no context it reports an error instead. In debug config it
 * also mutes app audio and sets the volume to zero. Any throwable from initialization is caught
 * and passed to onError, so an init failure never escapes the coroutine.
 */
package ads.mediation;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.core.AppContextHolder;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SdkInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final InitCallback initCallback;

    public SdkInitCoroutine(InitCallback initCallback, Continuation continuation2) {
        super(2, continuation2);
        this.initCallback = initCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SdkInitCoroutine(initCallback, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object t_39, Object t_40) {
        return ((SdkInitCoroutine) create((CoroutineScope) t_39, (Continuation) t_40)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        InitCallback initCallback = this.initCallback;
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This runs outside the try, so a failed resume propagates rather than reaching the
        // callback.
        ResultKt.throwOnFailure(obj);
        try {
            Context context = AppContextHolder.getContext();
            // unit stays null only when there is no context, and that case gets the "context is
            // null" error below.
            if (context != null) {
                MobileAds.initialize(context);
                // Muting applies only when AdConfigManager reports debug mode.
                if (AdConfigManager.INSTANCE.isDebug()) {
                    MobileAds.setAppMuted(true);
                    MobileAds.setAppVolume(0.0f);
                }
                // Success is reported right after initialize is called, without waiting for the
                // SDK's own completion listener.
                initCallback.onInitSuccess();
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            if (unit == null) {
                initCallback.onError("init error by context is null");
            }
        } catch (Throwable th) {
            // The throwable's message may be null and is passed on as is.
            initCallback.onError(th.getMessage());
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that places a native ad into a container. It calls showBanner on the controller
 * with the container and the NativeAdView. If that returns false, it reports -20012
 * "ERROR_AD_SHOW_CALL" on the owning NativeAd2. invoke makes a fresh copy through create, carrying
 * all five values, and runs it at once with Unit.
 */
package ads.mediation;

import android.app.Activity;
import android.view.ViewGroup;

import app.nativeviews.NativeAdView;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowBannerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseAdController adapter;
    public final Activity activity;
    public final ViewGroup container;
    /**
     * The NativeAdView handed to showBanner together with the container.
     */
    public final NativeAdView adConfig;
    public final NativeAd2 owner;

    public ShowBannerCoroutine(BaseAdController adapter, Activity activity, ViewGroup container, NativeAdView adConfig, NativeAd2 owner, Continuation completion) {
        super(2, completion);
        this.adapter = adapter;
        this.activity = activity;
        this.container = container;
        this.adConfig = adConfig;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowBannerCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowBannerCoroutine(this.adapter, this.activity, this.container, this.adConfig, this.owner, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure it is rethrown here, and showBanner is not
        // called.
        ResultKt.throwOnFailure(result);
        NativeAdView adConfig = this.adConfig;
        // Only a false return from showBanner is reported; a true return ends the coroutine
        // without further calls.
        if (!this.adapter.showBanner(this.container, adConfig)) {
            this.owner.onError(-20012, "ERROR_AD_SHOW_CALL");
        }

        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that shows an interstitial through its controller while guarding the show with a
 * timer on the AdSourceLoader. The old expiry timer is cancelled first, then a new one runs a
 * TimeoutTask after shortDelayMillis, so each run leaves just one pending timer.
 */
package ads.mediation;

import android.app.Activity;

import java.util.Timer;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowInterstitialCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseAdController adController;
    public final Activity activity;
    public final AdSourceLoader loader;

    public ShowInterstitialCoroutine(AdSourceLoader adSourceLoader, BaseAdController baseAdController, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.loader = adSourceLoader;
        this.adController = baseAdController;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowInterstitialCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowInterstitialCoroutine(this.loader, this.adController, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BaseAd ad = this.loader;
        // Cancelling before replacing stops an earlier timer from firing during this show.
        ad.cancelExpiry();
        (ad.expiryTimer = new Timer()).schedule(new TimeoutTask(ad, 1), ad.shortDelayMillis);
        // When canShow returns false the error is reported, but the new timer stays scheduled.
        if (!this.adController.canShow(this.activity)) {
            ad.onError(-20012, "ERROR_AD_SHOW_CALL");
        }
        return Unit.INSTANCE;
    }
}

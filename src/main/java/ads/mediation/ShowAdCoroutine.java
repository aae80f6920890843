/*
 * Coroutine body that shows an ad through its controller on a given activity. It restarts the
 * manager's expiry timer with a TimeoutTask after shortDelayMillis, then calls canShow on the
 * adapter. A false result is reported through the manager as -20012 "ERROR_AD_SHOW_CALL".
 */
package ads.mediation;

import android.app.Activity;

import java.util.Timer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BidInterstitialLoader manager;
    public final BaseAdController adapter;
    public final Activity activity;

    public ShowAdCoroutine(BidInterstitialLoader manager, BaseAdController adapter, Activity activity, Continuation completion) {
        super(2, completion);
        this.manager = manager;
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowAdCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowAdCoroutine(this.manager, this.adapter, this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The manager is used through its BaseAd side for the timer and the error report.
        BaseAd ad = this.manager;
        // The pending timer is cancelled before a new one is scheduled, so only the latest timer
        // is kept in expiryTimer.
        ad.cancelExpiry();
        (ad.expiryTimer = new Timer()).schedule(new TimeoutTask(ad, 1), ad.shortDelayMillis);
        // The timer is already armed when canShow is called.
        if (!this.adapter.canShow(this.activity)) {
            ad.onError(-20012, "ERROR_AD_SHOW_CALL");
        }

        return Unit.INSTANCE;
    }
}

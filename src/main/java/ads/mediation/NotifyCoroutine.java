/*
 * Coroutine body that hands the ad's info object to its AdEventListener when one is set and
 * otherwise does nothing. The price given to the constructor is only copied into each new instance
 * by create; invokeSuspend does not read it.
 */
package ads.mediation;

import adevents.AdEventListener;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class NotifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseAd ad;
    public final double price;

    public NotifyCoroutine(BaseAd baseAd, double d, Continuation continuation) {
        super(2, continuation);
        this.ad = baseAd;
        this.price = d;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyCoroutine(this.ad, this.price, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The listener is read when the coroutine runs, not when it is built, so one set or
        // cleared in between takes effect.
        AdEventListener adEventListener = this.ad.callback;
        if (adEventListener != null) {
            adEventListener.onEvent(this.ad.info);
        }
        return Unit.INSTANCE;
    }
}

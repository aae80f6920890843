/*
 * Coroutine body that reports a dismissal for a BaseAd by calling onAdDismissed on its callback
 * with the ad's info, once and without suspending.
 */
package ads.mediation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class AdDismissCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseAd controller;

    public AdDismissCoroutine(BaseAd controller, Continuation completion) {
        super(2, completion);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AdDismissCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AdDismissCoroutine(this.controller, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume carrying a failure is rethrown before any callback work.
        ResultKt.throwOnFailure(result);
        var cb = controller.callback;
        // Skipped when the callback is null, as it is after BidInterstitialLoader.show has cleared
        // it.
        if (cb != null) {
            cb.onAdDismissed(this.controller.info);
        }
        return Unit.INSTANCE;
    }
}

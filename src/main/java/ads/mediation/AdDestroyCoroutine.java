/*
 * Coroutine body that tells a BaseAd's callback the ad was destroyed, passing the ad's info. It
 * runs in one step without suspending and does nothing when no callback is set.
 */
package ads.mediation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class AdDestroyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseAd controller;

    public AdDestroyCoroutine(BaseAd controller, Continuation completion) {
        super(2, completion);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AdDestroyCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AdDestroyCoroutine(this.controller, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume carrying a failure is rethrown here, so the callback is never reached for an
        // errored coroutine.
        ResultKt.throwOnFailure(result);
        // The callback is read once into a local, so the null check and the call always see the
        // same object even if the field is cleared meanwhile.
        var cb = controller.callback;
        if (cb != null) {
            cb.onAdDestroyed(this.controller.info);
        }
        return Unit.INSTANCE;
    }
}

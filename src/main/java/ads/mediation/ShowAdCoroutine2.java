/*
 * Coroutine body that reports a shown ad by calling onAdShown with the BaseAd's info on its
 * callback, once and without suspending. It also carries a PriceSample.
 */
package ads.mediation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class ShowAdCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseAd controller;
    public final PriceSample listener;

    public ShowAdCoroutine2(BaseAd controller, PriceSample listener, Continuation completion) {
        super(2, completion);
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowAdCoroutine2) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The PriceSample travels into each new instance together with the controller.
        return new ShowAdCoroutine2(this.controller, this.listener, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The callback is read once into a local, so the null check and the call see the same
        // object.
        var cb = controller.callback;
        if (cb != null) {
            double price = listener.price;
            cb.onAdShown(this.controller.info);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that calls show on an AdSlotLoader once, without suspending, so the call runs on
 * the dispatcher the coroutine was launched with.
 */
package ads.mediation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class ReleaseAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdSlotLoader adLoader;

    public ReleaseAdCoroutine(AdSlotLoader adLoader, Continuation completion) {
        super(2, completion);
        this.adLoader = adLoader;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReleaseAdCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ReleaseAdCoroutine(this.adLoader, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume carrying a failure is rethrown before show is reached.
        ResultKt.throwOnFailure(result);
        // An exception from show propagates out of invokeSuspend and fails the coroutine.
        this.adLoader.show();
        return Unit.INSTANCE;
    }
}

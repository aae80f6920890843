/*
 * Coroutine body that carries an AdSession2 into a launched coroutine. The launcher calls invoke,
 * which builds a fresh instance through create and runs invokeSuspend once, and the body finishes
 * in that single step without suspending.
 */
package ads.mediation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import callback.LoadCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class AdCleanupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdSession2 session;

    public AdCleanupCoroutine(AdSession2 session, Continuation completion) {
        super(2, completion);
        this.session = session;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each launch runs on a new instance from create, so the completion continuation is bound
        // per run. The body starts with Unit as its resume value.
        return ((AdCleanupCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AdCleanupCoroutine(this.session, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        LoadCallback loadCallback = this.session.loadCallback;
        return Unit.INSTANCE;
    }
}

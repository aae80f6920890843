/*
 * Kotlin suspend lambda that, when run, marks its AdSession2 as initialized and returns Unit
 * without suspending. create gives each run its own instance holding the same target, and invoke
 * creates one and immediately calls invokeSuspend.
 */
package ads.mediation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class InitSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdSession2 target;

    public InitSuccessCoroutine(AdSession2 adSession, Continuation continuation2) {
        super(2, continuation2);
        this.target = adSession;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new InitSuccessCoroutine(target, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object t_37, Object t_38) {
        return ((InitSuccessCoroutine) create((CoroutineScope) t_37, (Continuation) t_38)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure comes first, so the session is only flagged as initialized when the
        // coroutine resumed without an error.
        ResultKt.throwOnFailure(obj);
        target.setInitialized(true);
        return Unit.INSTANCE;
    }
}

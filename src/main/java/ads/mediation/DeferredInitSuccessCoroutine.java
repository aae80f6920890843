/*
 * Kotlin suspend lambda that marks its AdSession2 as initialized when run in a coroutine and
 * finishes without suspending. create copies the target into a fresh instance for each run, and
 * invoke builds that instance and runs invokeSuspend at once with Unit.
 */
package ads.mediation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DeferredInitSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdSession2 target;

    public DeferredInitSuccessCoroutine(AdSession2 adSession, Continuation continuation2) {
        super(2, continuation2);
        this.target = adSession;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new DeferredInitSuccessCoroutine(this.target, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object t_35, Object t_36) {
        return ((DeferredInitSuccessCoroutine) create((CoroutineScope) t_35, (Continuation) t_36)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed result is a failure, so a failed resume never marks the
        // session initialized.
        ResultKt.throwOnFailure(obj);
        target.setInitialized(true);
        return Unit.INSTANCE;
    }
}

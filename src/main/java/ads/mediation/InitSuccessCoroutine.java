package ads.mediation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import oe.Continuation2;
import oh.CoroutineScope;
import je.ResultKt;
import pe.CoroutineSingletons;
import qe.SuspendLambda;

/**
 * Marks the session initialized. There is no suspension point, so it finishes in a single step.
 */
public final class InitSuccessCoroutine extends SuspendLambda implements Function2 {

    public final AdSession2 target;

    public InitSuccessCoroutine(AdSession2 adSession, Continuation2 continuation2) {
        this.target = adSession;
        super(2, continuation2);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new InitSuccessCoroutine(target, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object t_37, Object t_38) {
        return ((InitSuccessCoroutine) create((CoroutineScope) t_37, (Continuation2) t_38)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        target.setInitialized(true);
        return Unit.INSTANCE;
    }
}

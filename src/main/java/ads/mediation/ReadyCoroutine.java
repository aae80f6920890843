/*
 * A Kotlin SuspendLambda that, when run in a coroutine, calls setReady(true) on the AdSession2 it
 * holds and returns Unit. invoke builds a fresh instance for the given continuation through create
 * and runs it at once. invokeSuspend rethrows any failure passed in before touching the session,
 * so a failed resume never marks it ready. With no suspension point, the body finishes in one
 * step.
 */
package ads.mediation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReadyCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final AdSession2 owner;


    public ReadyCoroutine(AdSession2 adSession2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = adSession2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReadyCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ReadyCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        this.owner.setReady(true);
        return Unit.INSTANCE;
    }
}

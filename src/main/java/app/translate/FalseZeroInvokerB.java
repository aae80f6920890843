/*
 * A two-argument suspend block whose run passes false and a Long of 0 to its Function2 callback,
 * drops the callback's result, and returns Unit with no suspension.
 */
package app.translate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FalseZeroInvokerB extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 callback;

    public FalseZeroInvokerB(Function2 function2, Continuation continuation2) {
        super(2, continuation2);
        this.callback = function2;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation runs a new instance from create, tied to the given continuation; the
        // scope argument is not kept.
        return ((FalseZeroInvokerB) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation2) {
        return new FalseZeroInvokerB(this.callback, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure given as the resume value is thrown before the callback is reached.
        ResultKt.throwOnFailure(obj);
        Function2 target = this.callback;
        Boolean flag = Boolean.FALSE;
        Long value = new Long(0L);
        target.invoke(flag, value);

        return Unit.INSTANCE;
    }
}

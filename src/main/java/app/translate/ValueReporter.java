/*
 * A two-argument suspend block that calls its Function2 with true and the current value of a
 * shared LongRef, boxed as a Long, then returns Unit without suspending.
 */
package app.translate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Ref.LongRef;

public final class ValueReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 callback;
    public final LongRef timer;

    public ValueReporter(Function2 function2, LongRef elapsedTimer, Continuation continuation2) {
        super(2, continuation2);
        this.callback = function2;
        this.timer = elapsedTimer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ValueReporter) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Keeps the callback and LongRef references; only the continuation is new.
        return new ValueReporter(this.callback, this.timer, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the callback.
        ResultKt.throwOnFailure(obj);
        Function2 target = this.callback;
        Boolean flag = Boolean.TRUE;
        // Read at run time, so a LongRef set to 1500 after the block was built is reported as
        // 1500.
        Long value = new Long(this.timer.element);
        target.invoke(flag, value);

        return Unit.INSTANCE;
    }
}

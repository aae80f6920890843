/*
 * Coroutine body that calls the stored two-argument function with Boolean.TRUE and the current
 * value of a shared LongRef, then returns Unit. invoke creates a fresh instance via create and
 * runs invokeSuspend once without suspending. The function's return value is ignored.
 */
package app.translate;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class EmitFlagAndValueCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function2 $primaryEmit;
    /**
     * Shared mutable cell: create passes the same reference on, so the emitted value is whatever
     * element holds when invokeSuspend runs, not when the coroutine was built.
     */
    public final Ref.LongRef $timer;

    public EmitFlagAndValueCoroutine(Function2 function2, Ref.LongRef longRef, Continuation continuation) {
        super(2, continuation);
        this.$primaryEmit = function2;
        this.$timer = longRef;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((EmitFlagAndValueCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new EmitFlagAndValueCoroutine(this.$primaryEmit, this.$timer, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resume value.
        ResultKt.throwOnFailure(obj);
        this.$primaryEmit.invoke(Boolean.TRUE, new Long(this.$timer.element));
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that calls the stored two-argument function with Boolean.FALSE and a boxed Long
 * of 0, then returns Unit. invoke makes a fresh instance with create and runs invokeSuspend on it
 * once. The function's return value is discarded, and nothing suspends.
 */
package app.translate;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EmitFalseZeroCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Called with (Boolean, Long) arguments; as a raw Function2, its argument types are not
     * checked at compile time.
     */
    public final Function2 $primaryEmit;

    public EmitFalseZeroCoroutine(Function2 function2, Continuation continuation) {
        super(2, continuation);
        this.$primaryEmit = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((EmitFalseZeroCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new EmitFalseZeroCoroutine(this.$primaryEmit, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before the function is called.
        ResultKt.throwOnFailure(obj);
        this.$primaryEmit.invoke(Boolean.FALSE, new Long(0L));
        return Unit.INSTANCE;
    }
}

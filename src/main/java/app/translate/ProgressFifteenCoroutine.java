/*
 * Coroutine body that sets progress to 15 on the stored TranslateFileCallback through
 * updateProgress and returns Unit. invoke creates a new instance with create, bound to the
 * caller's continuation, and runs invokeSuspend on it, which finishes without suspending.
 */
package app.translate;

import app.file.translate.TranslateFileCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ProgressFifteenCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TranslateFileCallback callback;

    public ProgressFifteenCoroutine(TranslateFileCallback translateFileCallback, Continuation continuation) {
        super(2, continuation);
        this.callback = translateFileCallback;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ProgressFifteenCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ProgressFifteenCoroutine(this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure in the resume value before the progress call.
        ResultKt.throwOnFailure(obj);
        // 15 is also the value ProgressPercentCoroutine reports when done is 0, since 0 * 50 /
        // total adds nothing to its offset of 15.
        this.callback.updateProgress(15);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that sets progress to 0 on the stored TranslateFileCallback through
 * updateProgress and returns Unit. invoke creates a fresh instance via create, tied to the given
 * continuation, and runs invokeSuspend on it. No step suspends, so the call completes immediately.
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

public final class ResetProgressCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TranslateFileCallback callback;

    public ResetProgressCoroutine(TranslateFileCallback translateFileCallback, Continuation continuation) {
        super(2, continuation);
        this.callback = translateFileCallback;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ResetProgressCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Only the callback reference is copied into the new instance.
        return new ResetProgressCoroutine(this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown and the progress call is skipped.
        ResultKt.throwOnFailure(obj);
        this.callback.updateProgress(0);
        return Unit.INSTANCE;
    }
}

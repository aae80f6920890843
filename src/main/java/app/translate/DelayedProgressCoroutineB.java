/*
 * Sends updateProgress(100) to the TranslateFileCallback captured at construction, from inside a
 * coroutine that completes with Unit. Each invoke call makes a new instance through create and
 * runs its invokeSuspend directly, which does not suspend.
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

public final class DelayedProgressCoroutineB extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TranslateFileCallback callback;

    public DelayedProgressCoroutineB(TranslateFileCallback translateFileCallback, Continuation continuation) {
        super(2, continuation);
        this.callback = translateFileCallback;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DelayedProgressCoroutineB) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Only the callback reference is carried over, so all copies report to the same callback.
        return new DelayedProgressCoroutineB(this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure, skipping the progress call.
        ResultKt.throwOnFailure(obj);
        this.callback.updateProgress(100);
        return Unit.INSTANCE;
    }
}

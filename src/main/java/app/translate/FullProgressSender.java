/*
 * Run as a two-argument suspend block, it passes 100 to updateProgress on the held
 * TranslateFileCallback, returns Unit, and has no suspension point.
 */
package app.translate;

import app.file.translate.TranslateFileCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FullProgressSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TranslateFileCallback callback;

    public FullProgressSender(TranslateFileCallback translateFileCallback, Continuation continuation2) {
        super(2, continuation2);
        this.callback = translateFileCallback;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FullProgressSender) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Carries over only the callback, so every copy reports to the same TranslateFileCallback
        // under its own continuation.
        return new FullProgressSender(this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value is a failure, in which case updateProgress is not called.
        ResultKt.throwOnFailure(obj);
        this.callback.updateProgress(100);
        return Unit.INSTANCE;
    }
}

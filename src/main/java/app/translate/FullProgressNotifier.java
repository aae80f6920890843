/*
 * A two-argument suspend block that sets progress to 100 on its TranslateFileCallback and
 * completes with Unit without suspending; the scope argument is not used.
 */
package app.translate;

import app.file.translate.TranslateFileCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FullProgressNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TranslateFileCallback callback;

    public FullProgressNotifier(TranslateFileCallback translateFileCallback, Continuation continuation2) {
        super(2, continuation2);
        this.callback = translateFileCallback;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs a new copy from create, bound to the given continuation; the block can run
        // repeatedly and reports 100 each time.
        return ((FullProgressNotifier) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new FullProgressNotifier(this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown, so no progress is sent.
        ResultKt.throwOnFailure(obj);
        this.callback.updateProgress(100);

        return Unit.INSTANCE;
    }
}

/*
 * A two-argument suspend block that reports an empty result, with the flag false, to the
 * TranslateFileCallback it holds, then completes with Unit and never suspends.
 */
package app.translate;

import app.file.translate.TranslateFileCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EmptyStringSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TranslateFileCallback callback;

    public EmptyStringSender(TranslateFileCallback translateFileCallback, Continuation continuation2) {
        super(2, continuation2);
        this.callback = translateFileCallback;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh copy through create, bound to the given continuation, so the
        // block can run repeatedly.
        return ((EmptyStringSender) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new EmptyStringSender(this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown here, so showResult is skipped.
        ResultKt.throwOnFailure(obj);
        this.callback.showResult("", false);

        return Unit.INSTANCE;
    }
}

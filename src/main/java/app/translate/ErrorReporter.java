/*
 * Acts as a two-argument suspend block whose only effect is passing a new NetworkErrorException to
 * the held TranslateFileCallback; it then returns Unit and never suspends.
 */
package app.translate;

import android.accounts.NetworkErrorException;

import app.file.translate.TranslateFileCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ErrorReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TranslateFileCallback callback;

    public ErrorReporter(TranslateFileCallback translateFileCallback, Continuation continuation2) {
        super(2, continuation2);
        this.callback = translateFileCallback;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ErrorReporter) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation2) {
        // Copies only the callback, so each run shares the same TranslateFileCallback but gets its
        // own continuation.
        return new ErrorReporter(this.callback, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any error is reported to the callback.
        ResultKt.throwOnFailure(obj);
        this.callback.onNetworkError(new NetworkErrorException());

        return Unit.INSTANCE;
    }
}

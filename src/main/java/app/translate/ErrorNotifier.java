/*
 * A two-argument suspend block that tells its TranslateFileCallback about a network error and
 * completes with Unit without suspending; the scope it is invoked with is not used.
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

public final class ErrorNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TranslateFileCallback callback;

    public ErrorNotifier(TranslateFileCallback translateFileCallback, Continuation continuation2) {
        super(2, continuation2);
        this.callback = translateFileCallback;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh instance from create is bound to the given continuation and run at once with
        // Unit as the resume value.
        return ((ErrorNotifier) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ErrorNotifier(this.callback, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A new NetworkErrorException with no message is built on each run.
        this.callback.onNetworkError(new NetworkErrorException());

        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that reports a newly created NetworkErrorException to the stored
 * TranslateFileCallback through onNetworkError and returns Unit. invoke builds a fresh instance
 * via create and runs invokeSuspend on it. The body does not suspend, so the callback runs within
 * that call.
 */
package app.translate;

import android.accounts.NetworkErrorException;

import app.file.translate.TranslateFileCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NetworkErrorCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TranslateFileCallback callback;

    public NetworkErrorCoroutine(TranslateFileCallback translateFileCallback, Continuation continuation) {
        super(2, continuation);
        this.callback = translateFileCallback;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((NetworkErrorCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new NetworkErrorCoroutine(this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value, in which case onNetworkError is not called.
        ResultKt.throwOnFailure(obj);
        // A new exception with no message is built on each run rather than one shared instance.
        this.callback.onNetworkError(new NetworkErrorException());
        return Unit.INSTANCE;
    }
}

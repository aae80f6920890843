/*
 * Sends a network error to a captured translation callback from a coroutine body. invoke calls
 * create for a new instance that keeps the same callback and then runs that instance with Unit.
 */
package app.translate;

import app.file.translate.TranslateFileCallback;

public final class NetworkErrorTaskZ extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final TranslateFileCallback $callback;

    public NetworkErrorTaskZ(

            final TranslateFileCallback $callback, final kotlin.coroutines.Continuation continuation) {

        super(2, continuation);
        this.$callback = $callback;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object continuation) {
        // The scope argument is not read on this path.
        return ((app.translate.NetworkErrorTaskZ)create(scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @java.lang.Override()
    public final kotlin.coroutines.Continuation create(java.lang.Object value, kotlin.coroutines.Continuation completion) {
        // Only the callback and the completion reach the new instance.
        return new app.translate.NetworkErrorTaskZ($callback, completion);
    }

    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown here, skipping the error report.
        kotlin.ResultKt.throwOnFailure($result);
        // The exception is created fresh per run and carries no message.
        $callback.onNetworkError(new android.accounts.NetworkErrorException());
        return kotlin.Unit.INSTANCE;
    }
}

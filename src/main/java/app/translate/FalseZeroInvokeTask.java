/*
 * Runs a captured two-argument callback once with FALSE and zero, as a coroutine body. invoke
 * makes a fresh instance through create, which carries over only the callback, and runs it at
 * once.
 */
package app.translate;

public final class FalseZeroInvokeTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final kotlin.jvm.functions.Function2 $onFinish;

    public FalseZeroInvokeTask(

            final kotlin.jvm.functions.Function2 $onFinish, final kotlin.coroutines.Continuation continuation) {

        super(2, continuation);
        this.$onFinish = $onFinish;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object continuation) {
        // The scope argument is never read; Unit is passed as the resumption value, so
        // throwOnFailure lets the body run straight through to the callback.
        return ((app.translate.FalseZeroInvokeTask)create(scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @java.lang.Override()
    public final kotlin.coroutines.Continuation create(java.lang.Object value, kotlin.coroutines.Continuation completion) {
        return new app.translate.FalseZeroInvokeTask($onFinish, completion);
    }

    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows the exception held by a failed resumption result, so the
        // callback is skipped after a failure.
        kotlin.ResultKt.throwOnFailure($result);
        // 0L is boxed to a Long, so the callback receives FALSE and a Long zero; whatever it
        // returns is dropped and the task ends with Unit.
        this.$onFinish.invoke(java.lang.Boolean.FALSE, 0L);
        return kotlin.Unit.INSTANCE;
    }
}

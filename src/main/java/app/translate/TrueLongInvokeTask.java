/*
 * Coroutine body that passes TRUE and a shared long cell's value to a captured two-argument
 * callback. The LongRef moves by reference through create, so every instance reads the same cell;
 * a failed resumption result is rethrown before the callback is called.
 */
package app.translate;

/**
 * Task that calls $onFinish with TRUE and the current value of $timer.element.
 */
public final class TrueLongInvokeTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final kotlin.jvm.functions.Function2 $onFinish;

    /**
     * Shared long cell; the caller may change it until the body runs.
     */
    public final kotlin.jvm.internal.Ref.LongRef $timer;

    public TrueLongInvokeTask(

            final kotlin.jvm.functions.Function2 $onFinish, final kotlin.jvm.internal.Ref.LongRef $timer, final kotlin.coroutines.Continuation continuation) {

        super(2, continuation);
        this.$onFinish = $onFinish;
        this.$timer = $timer;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object continuation) {
        return ((app.translate.TrueLongInvokeTask)create(scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @java.lang.Override()
    public final kotlin.coroutines.Continuation create(java.lang.Object value, kotlin.coroutines.Continuation completion) {
        // The same LongRef object goes to the new instance, so no value is copied early.
        return new app.translate.TrueLongInvokeTask($onFinish, $timer, completion);
    }

    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure held by a failed resumption result, skipping the callback.
        kotlin.ResultKt.throwOnFailure($result);
        // $timer.element is read when the task runs, not when it is built, so later changes to it are
        // seen.
        this.$onFinish.invoke(java.lang.Boolean.TRUE, $timer.element);
        return kotlin.Unit.INSTANCE;
    }
}

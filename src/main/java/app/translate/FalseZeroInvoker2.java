/*
 * Calls a captured callback with FALSE and zero from a coroutine body. Each invoke builds a new
 * instance through create, so the instance that runs is separate from the one invoked and shares
 * only the callback reference.
 */
package app.translate;

public final class FalseZeroInvoker2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final kotlin.jvm.functions.Function2 $function;

    public FalseZeroInvoker2(

            final kotlin.jvm.functions.Function2 $function,

            final kotlin.coroutines.Continuation continuation) {

        super(2, continuation);
        this.$function = $function;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object continuation) {
        // Unit goes in as the resumption value, so the body does not stop at throwOnFailure on
        // this path.
        return ((app.translate.FalseZeroInvoker2)create(scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @java.lang.Override()
    public final kotlin.coroutines.Continuation create(java.lang.Object value, kotlin.coroutines.Continuation completion) {
        // Only the callback and the completion are copied into the new instance; the value
        // argument is ignored.
        return new app.translate.FalseZeroInvoker2($function, completion);
    }

    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        // Sends FALSE and a Long zero; any result from the callback is thrown away.
        this.$function.invoke(java.lang.Boolean.FALSE, 0L);
        return kotlin.Unit.INSTANCE;
    }
}

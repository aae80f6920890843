/*
 * Sets a captured translation callback's progress to 15 from a coroutine body. invoke builds a new
 * instance via create, carrying only the callback, and runs it with Unit.
 */
package app.translate;

import app.file.translate.TranslateFileCallback;

public final class ProgressFifteenTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final TranslateFileCallback $callback;

    public ProgressFifteenTask(

            final TranslateFileCallback $callback, final kotlin.coroutines.Continuation continuation) {

        super(2, continuation);
        this.$callback = $callback;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object continuation) {
        // The scope argument is never read here.
        return ((app.translate.ProgressFifteenTask)create(scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @java.lang.Override()
    public final kotlin.coroutines.Continuation create(java.lang.Object value, kotlin.coroutines.Continuation completion) {
        return new app.translate.ProgressFifteenTask($callback, completion);
    }

    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows a failed resumption result before the update.
        kotlin.ResultKt.throwOnFailure($result);
        // 15 equals the lower end used by ProgressScaleTask and ProgressScaleTaskB, whose formula
        // yields exactly 15 while $source.element is 0.
        $callback.updateProgress(15);
        return kotlin.Unit.INSTANCE;
    }
}

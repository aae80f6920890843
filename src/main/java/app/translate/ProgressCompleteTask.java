/*
 * Sets a captured translation callback's progress to 100 from a coroutine body. invoke makes a new
 * instance through create and runs it with Unit, so every run sends the same fixed value.
 */
package app.translate;

import app.file.translate.TranslateFileCallback;

public final class ProgressCompleteTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final TranslateFileCallback $callback;

    public ProgressCompleteTask(

            final TranslateFileCallback $callback, final kotlin.coroutines.Continuation continuation) {

        super(2, continuation);
        this.$callback = $callback;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object continuation) {
        // Unit as the resumption value lets the body pass throwOnFailure.
        return ((app.translate.ProgressCompleteTask)create(scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @java.lang.Override()
    public final kotlin.coroutines.Continuation create(java.lang.Object value, kotlin.coroutines.Continuation completion) {
        return new app.translate.ProgressCompleteTask($callback, completion);
    }

    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resumption result is rethrown, so no progress is sent then.
        kotlin.ResultKt.throwOnFailure($result);
        // 100 lies above the 85 that ProgressOffsetTask can reach, so this call is the step that
        // takes progress to the top.
        $callback.updateProgress(100);
        return kotlin.Unit.INSTANCE;
    }
}

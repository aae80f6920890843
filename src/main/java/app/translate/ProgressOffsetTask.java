package app.translate;

import app.file.translate.TranslateFileCallback;

/**
 * Task that moves progress through 65..85 as $source.n grows toward $total.n.
 */
public final class ProgressOffsetTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final TranslateFileCallback $callback;

    public final ye.w_2 $last;

    public final ye.w_2 $source;

    public final ye.w_2 $total;

    public ProgressOffsetTask(

            final ye.w_2 $source, final ye.w_2 $total, final ye.w_2 $last, final TranslateFileCallback $callback, final kotlin.coroutines.Continuation continuation) {

        super(2, continuation);
        this.$source = $source;
        this.$total = $total;
        this.$last = $last;
        this.$callback = $callback;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object continuation) {
        return ((app.translate.ProgressOffsetTask)create(scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @java.lang.Override()
    public final kotlin.coroutines.Continuation create(java.lang.Object value, kotlin.coroutines.Continuation completion) {
        return new app.translate.ProgressOffsetTask($source, $total, $last, $callback, completion);
    }

    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        // maps the processed share onto the 65..85 span of the overall progress
        final int progress = 65 + ($source.n * 20 / $total.n);
        // $last.n holds the value last sent, so an unchanged percentage is not sent again.
        if (progress != $last.n) {
            $last.n = progress;
            $callback.updateProgress(progress);
        }
        return kotlin.Unit.INSTANCE;
    }
}

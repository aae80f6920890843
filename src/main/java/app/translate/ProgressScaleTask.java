/*
 * Sends progress in the 15 to 65 band to a translation callback from shared counters. create hands
 * every new instance the same IntRef cells, so the body uses whatever $source.element and
 * $total.element hold when it runs, and $last keeps the last value across runs so only changed
 * values reach the callback.
 */
package app.translate;

import app.file.translate.TranslateFileCallback;

/**
 * Task that moves progress through 15..65 as $source.element grows toward $total.element.
 */
public final class ProgressScaleTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final TranslateFileCallback $callback;

    /**
     * Shared record of the value last passed to updateProgress.
     */
    public final kotlin.jvm.internal.Ref.IntRef $last;

    /**
     * Processed count; read when the body runs rather than when the task is built.
     */
    public final kotlin.jvm.internal.Ref.IntRef $source;

    /**
     * Divisor of the share; a value of 0 makes the division throw ArithmeticException.
     */
    public final kotlin.jvm.internal.Ref.IntRef $total;

    public ProgressScaleTask(

            final kotlin.jvm.internal.Ref.IntRef $source, final kotlin.jvm.internal.Ref.IntRef $total, final kotlin.jvm.internal.Ref.IntRef $last, final TranslateFileCallback $callback, final kotlin.coroutines.Continuation continuation) {

        super(2, continuation);
        this.$source = $source;
        this.$total = $total;
        this.$last = $last;
        this.$callback = $callback;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object continuation) {
        return ((app.translate.ProgressScaleTask)create(scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @java.lang.Override()
    public final kotlin.coroutines.Continuation create(java.lang.Object value, kotlin.coroutines.Continuation completion) {
        // The same IntRef objects are handed on, so updates to $last made here are visible to
        // later instances.
        return new app.translate.ProgressScaleTask($source, $total, $last, $callback, completion);
    }

    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // After throwOnFailure, with $source 2 and $total 3: 2*50 = 100, 100/3 = 33 by integer
        // division, giving 48; dividing first would give 2/3 = 0 and stall at 15. Equal counts
        // give 65.
        kotlin.ResultKt.throwOnFailure($result);
        // maps the processed share onto the 15..65 span of the overall progress
        final int progress = 15 + ($source.element * 50 / $total.element);
        // $last.element holds the value last sent, so an unchanged percentage is not sent again.
        if (progress != $last.element) {
            $last.element = progress;
            // Only a changed value gets here, so repeated runs at 48 send it once.
            $callback.updateProgress(progress);
        }
        return kotlin.Unit.INSTANCE;
    }
}

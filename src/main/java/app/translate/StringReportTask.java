/*
 * Hands a captured text value to a translation callback's showResult from a coroutine body. The
 * ObjectRef is passed by reference through create, so the body shows whatever the cell holds when
 * it runs, not when the task was built.
 */
package app.translate;

import app.file.translate.TranslateFileCallback;

/**
 * Task that shows the text held in $result.element through the callback.
 */
public final class StringReportTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final TranslateFileCallback $callback;

    /**
     * Shared cell read at run time; its element is expected to be a String.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef $result;

    public StringReportTask(

            final TranslateFileCallback $callback, final kotlin.jvm.internal.Ref.ObjectRef $result, final kotlin.coroutines.Continuation continuation) {

        super(2, continuation);
        this.$callback = $callback;
        this.$result = $result;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object continuation) {
        return ((app.translate.StringReportTask)create(scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @java.lang.Override()
    public final kotlin.coroutines.Continuation create(java.lang.Object value, kotlin.coroutines.Continuation completion) {
        // The callback and the same ObjectRef move to the new instance; the value argument is
        // ignored.
        return new app.translate.StringReportTask($callback, $result, completion);
    }

    /**
     * The parameter is named $result2 because the field $result already names the captured cell.
     */
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object $result2) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows a failed resumption result, so nothing is shown in that case.
        kotlin.ResultKt.throwOnFailure($result2);
        // The cast throws ClassCastException if $result.element holds anything but a String; null passes
        // through.
        $callback.showResult((java.lang.String)$result.element, true);
        return kotlin.Unit.INSTANCE;
    }
}

package app.translate;

import app.file.translate.TranslateFileCallback;

/**
 * Task that sets the callback's progress to 100 every time it runs.
 */
public final class ProgressCompleteTask extends qe.h_2 implements kotlin.jvm.functions.Function2 {

    public final TranslateFileCallback $callback;

    public ProgressCompleteTask(

            final TranslateFileCallback $callback, final oe.a_2 continuation) {

        super(2, continuation);
        this.$callback = $callback;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object continuation) {
        // Each call builds a fresh instance through n, which carries over only the captured
        // $callback.
        return ((app.translate.ProgressCompleteTask)n(scope, (oe.a_2)continuation)).r(kotlin.Unit.INSTANCE);
    }

    @java.lang.Override()
    public final oe.a_2 n(java.lang.Object value, oe.a_2 completion) {
        return new app.translate.ProgressCompleteTask($callback, completion);
    }

    @java.lang.Override()
    public final java.lang.Object r(java.lang.Object $result) {
        pe.a_2 suspended = pe.a_2.COROUTINE_SUSPENDED;
        je.p_2.b($result);
        // 100 lies above the 85 that ProgressOffsetTask can reach at most.
        $callback.updateProgress(100);
        return kotlin.Unit.INSTANCE;
    }
}

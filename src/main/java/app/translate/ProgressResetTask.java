package app.translate;

import app.file.translate.TranslateFileCallback;

/**
 * Task that sets the callback's progress back to 0 every time it runs.
 */
public final class ProgressResetTask extends qe.h_2 implements kotlin.jvm.functions.Function2 {

    public final TranslateFileCallback $callback;

    public ProgressResetTask(

            final TranslateFileCallback $callback, final oe.a_2 continuation) {

        super(2, continuation);
        this.$callback = $callback;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object continuation) {
        // Each call builds a fresh instance through n, which carries over only the captured
        // $callback.
        return ((app.translate.ProgressResetTask)n(scope, (oe.a_2)continuation)).r(kotlin.Unit.INSTANCE);
    }

    @java.lang.Override()
    public final oe.a_2 n(java.lang.Object value, oe.a_2 completion) {
        return new app.translate.ProgressResetTask($callback, completion);
    }

    @java.lang.Override()
    public final java.lang.Object r(java.lang.Object $result) {
        pe.a_2 suspended = pe.a_2.COROUTINE_SUSPENDED;
        je.p_2.b($result);
        // 0 is the bottom of the scale that ProgressCompleteTask ends at 100.
        $callback.updateProgress(0);
        return kotlin.Unit.INSTANCE;
    }
}

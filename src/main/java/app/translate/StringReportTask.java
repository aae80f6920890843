package app.translate;

import app.file.translate.TranslateFileCallback;

/**
 * Task that shows the text held in $result.n through the callback.
 */
public final class StringReportTask extends qe.h_2 implements kotlin.jvm.functions.Function2 {

    public final TranslateFileCallback $callback;

    public final ye.y_2 $result;

    public StringReportTask(

            final TranslateFileCallback $callback, final ye.y_2 $result, final oe.a_2 continuation) {

        super(2, continuation);
        this.$callback = $callback;
        this.$result = $result;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object continuation) {
        // Each call builds a fresh instance through n, carrying over $callback and $result.
        return ((app.translate.StringReportTask)n(scope, (oe.a_2)continuation)).r(kotlin.Unit.INSTANCE);
    }

    @java.lang.Override()
    public final oe.a_2 n(java.lang.Object value, oe.a_2 completion) {
        return new app.translate.StringReportTask($callback, $result, completion);
    }

    /**
     * The parameter is $result2 so it does not hide the captured $result field.
     */
    @java.lang.Override()
    public final java.lang.Object r(java.lang.Object $result2) {
        pe.a_2 suspended = pe.a_2.COROUTINE_SUSPENDED;
        je.p_2.b($result2);
        // The cast throws ClassCastException if $result.n holds anything but a String; null passes
        // through.
        $callback.showResult((java.lang.String)$result.n, true);
        return kotlin.Unit.INSTANCE;
    }
}

package app.translate;

import app.file.translate.TranslateFileCallback;

/**
 * Task that moves progress through 15..65 as $source.n grows toward $total.n.
 */
public final class ProgressScaleTaskB extends qe.h_2 implements kotlin.jvm.functions.Function2 {

    public final TranslateFileCallback $callback;

    public final ye.w_2 $last;

    public final ye.w_2 $source;

    public final ye.w_2 $total;

    public ProgressScaleTaskB(

            final ye.w_2 $source, final ye.w_2 $total, final ye.w_2 $last, final TranslateFileCallback $callback, final oe.a_2 continuation) {

        super(2, continuation);
        this.$source = $source;
        this.$total = $total;
        this.$last = $last;
        this.$callback = $callback;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object continuation) {
        return ((app.translate.ProgressScaleTaskB)n(scope, (oe.a_2)continuation)).r(kotlin.Unit.INSTANCE);
    }

    @java.lang.Override()
    public final oe.a_2 n(java.lang.Object value, oe.a_2 completion) {
        return new app.translate.ProgressScaleTaskB($source, $total, $last, $callback, completion);
    }

    @java.lang.Override()
    public final java.lang.Object r(java.lang.Object $result) {
        pe.a_2 suspended = pe.a_2.COROUTINE_SUSPENDED;
        je.p_2.b($result);
        // maps the processed share onto the 15..65 span of the overall progress
        final int progress = 15 + ($source.n * 50 / $total.n);
        // $last.n holds the value last sent, so an unchanged percentage is not sent again.
        if (progress != $last.n) {
            $last.n = progress;
            $callback.updateProgress(progress);
        }
        return kotlin.Unit.INSTANCE;
    }
}

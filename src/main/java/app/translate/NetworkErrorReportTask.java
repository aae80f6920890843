package app.translate;

import app.file.translate.TranslateFileCallback;

/**
 * Task that reports a network error to the callback rather than throwing one.
 */
public final class NetworkErrorReportTask extends qe.h_2 implements kotlin.jvm.functions.Function2 {

    public final TranslateFileCallback $callback;

    public NetworkErrorReportTask(

            final TranslateFileCallback $callback, final oe.a_2 continuation) {

        super(2, continuation);
        this.$callback = $callback;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object continuation) {
        // Each call builds a fresh instance through n, which carries over only the captured
        // $callback.
        return ((app.translate.NetworkErrorReportTask)n(scope, (oe.a_2)continuation)).r(kotlin.Unit.INSTANCE);
    }

    @java.lang.Override()
    public final oe.a_2 n(java.lang.Object value, oe.a_2 completion) {
        return new app.translate.NetworkErrorReportTask($callback, completion);
    }

    @java.lang.Override()
    public final java.lang.Object r(java.lang.Object $result) {
        pe.a_2 suspended = pe.a_2.COROUTINE_SUSPENDED;
        je.p_2.b($result);
        // A new exception is built on every run and handed over, never thrown here.
        $callback.onNetworkError(new android.accounts.NetworkErrorException());
        return kotlin.Unit.INSTANCE;
    }
}

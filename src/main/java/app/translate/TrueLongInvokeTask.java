package app.translate;

/**
 * Task that calls $onFinish with TRUE and the current value of $timer.n.
 */
public final class TrueLongInvokeTask extends qe.h_2 implements kotlin.jvm.functions.Function2 {

    public final kotlin.jvm.functions.Function2 $onFinish;

    public final ye.x_2 $timer;

    public TrueLongInvokeTask(

            final kotlin.jvm.functions.Function2 $onFinish, final ye.x_2 $timer, final oe.a_2 continuation) {

        super(2, continuation);
        this.$onFinish = $onFinish;
        this.$timer = $timer;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object continuation) {
        // Each call builds a fresh instance through n, carrying over the captured $onFinish and
        // $timer.
        return ((app.translate.TrueLongInvokeTask)n(scope, (oe.a_2)continuation)).r(kotlin.Unit.INSTANCE);
    }

    @java.lang.Override()
    public final oe.a_2 n(java.lang.Object value, oe.a_2 completion) {
        return new app.translate.TrueLongInvokeTask($onFinish, $timer, completion);
    }

    @java.lang.Override()
    public final java.lang.Object r(java.lang.Object $result) {
        pe.a_2 suspended = pe.a_2.COROUTINE_SUSPENDED;
        je.p_2.b($result);
        // $timer.n is read when the task runs, not when it is built, so later changes to it are
        // seen.
        this.$onFinish.invoke(java.lang.Boolean.TRUE, $timer.n);
        return kotlin.Unit.INSTANCE;
    }
}

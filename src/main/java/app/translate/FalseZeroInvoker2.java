package app.translate;

/**
 * Task that calls $function once with FALSE and 0L every time it runs.
 */
public final class FalseZeroInvoker2 extends qe.h_2 implements kotlin.jvm.functions.Function2 {

    public final kotlin.jvm.functions.Function2 $function;

    public FalseZeroInvoker2(

            final kotlin.jvm.functions.Function2 $function,

            final oe.a_2 continuation) {

        super(2, continuation);
        this.$function = $function;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object continuation) {
        // Each call builds a fresh instance through n, so separate runs share nothing but the
        // captured $function.
        return ((app.translate.FalseZeroInvoker2)n(scope, (oe.a_2)continuation)).r(kotlin.Unit.INSTANCE);
    }

    @java.lang.Override()
    public final oe.a_2 n(java.lang.Object value, oe.a_2 completion) {
        return new app.translate.FalseZeroInvoker2($function, completion);
    }

    @java.lang.Override()
    public final java.lang.Object r(java.lang.Object $result) {
        pe.a_2 suspended = pe.a_2.COROUTINE_SUSPENDED;
        je.p_2.b($result);
        // 0L boxes to java.lang.Long; a bare 0 would box to Integer.
        this.$function.invoke(java.lang.Boolean.FALSE, 0L);
        return kotlin.Unit.INSTANCE;
    }
}

package app.translate;

import com.ai.language.open.translate.push.service.ForegroundService;
import config.AdConfig;

/**
 * Task that runs AdConfig.init every time it is invoked; it captures nothing.
 */
public final class ForegroundStopTask extends qe.h_2 implements kotlin.jvm.functions.Function2 {

    public ForegroundStopTask(

            final oe.a_2 continuation) {

        super(2, continuation);
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object continuation) {
        // With no captured fields, a new instance is built directly instead of going through n.
        return new app.translate.ForegroundStopTask((oe.a_2)continuation).r(kotlin.Unit.INSTANCE);
    }

    @java.lang.Override()
    public final oe.a_2 n(java.lang.Object value, oe.a_2 completion) {
        return new app.translate.ForegroundStopTask(completion);
    }

    @java.lang.Override()
    public final java.lang.Object r(java.lang.Object $result) {
        pe.a_2 suspended = pe.a_2.COROUTINE_SUSPENDED;
        je.p_2.b($result);
        // Reading this static field makes the JVM initialize ForegroundService before
        // AdConfig.init runs.
        AdConfig adConfig = ForegroundService.adConfig;
        AdConfig.init();
        return kotlin.Unit.INSTANCE;
    }
}

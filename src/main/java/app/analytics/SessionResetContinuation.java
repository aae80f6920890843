package app.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SessionResetContinuation extends qe.h_2 implements Function2 {
    public SessionResetContinuation(final oe.a_2 completion) {
        super(2, completion);
    }

    @Override
    public final Object k(final Object scope, final Object completion) {
        return new SessionResetContinuation((oe.a_2) completion).r(Unit.INSTANCE);
    }

    @Override
    public final oe.a_2 n(final Object value, final oe.a_2 completion) {
        return new SessionResetContinuation(completion);
    }

    /**
     * A single-step body: it calls AnalyticsReporter.flushPending with a null argument and
     * completes with Unit, never returning the suspended marker.
     */
    @Override
    public final Object r(final Object result) {
        final pe.a_2 coroutineSuspended = pe.a_2.COROUTINE_SUSPENDED;
        je.p_2.b(result);
        final AnalyticsReporter instance = AnalyticsReporter.INSTANCE;
        AnalyticsReporter.flushPending(null);
        return Unit.INSTANCE;
    }
}

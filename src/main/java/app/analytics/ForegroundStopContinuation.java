package app.analytics;

import com.ai.language.open.translate.push.service.ForegroundService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForegroundStopContinuation extends qe.h_2 implements Function2 {
    public ForegroundStopContinuation(final oe.a_2 completion) {
        super(2, completion);
    }

    @Override
    public final Object k(final Object scope, final Object completion) {
        return new ForegroundStopContinuation((oe.a_2) completion).r(Unit.INSTANCE);
    }

    @Override
    public final oe.a_2 n(final Object value, final oe.a_2 completion) {
        return new ForegroundStopContinuation(completion);
    }

    /**
     * The body has no suspension point and finishes in one step, so the suspended marker it
     * fetches is never returned. It makes one static call and completes with Unit.
     */
    @Override
    public final Object r(final Object result) {
        final pe.a_2 coroutineSuspended = pe.a_2.COROUTINE_SUSPENDED;
        je.p_2.b(result);
        final h2.b0 companion = ForegroundService.Companion;
        h2.b0.n();
        return Unit.INSTANCE;
    }
}

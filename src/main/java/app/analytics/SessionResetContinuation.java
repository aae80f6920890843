/*
 * A coroutine body with no captured state. It checks its incoming result for failure, asks
 * AnalyticsReporter to flush pending events with a null argument, and returns Unit without
 * suspending.
 */
package app.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SessionResetContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public SessionResetContinuation(final kotlin.coroutines.Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        // Each invoke creates a new instance around the given continuation and runs the body at
        // once; the scope argument is unused.
        return new SessionResetContinuation((kotlin.coroutines.Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation completion) {
        return new SessionResetContinuation(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        final AnalyticsReporter instance = AnalyticsReporter.INSTANCE;
        AnalyticsReporter.flushPending(null);
        return Unit.INSTANCE;
    }
}

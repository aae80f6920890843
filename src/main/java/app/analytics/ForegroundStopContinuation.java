/*
 * A coroutine body with no captured state. It checks its incoming result for failure and then
 * calls ForegroundService.start(). It never suspends, so one call to invoke runs the whole body
 * and returns Unit.
 */
package app.analytics;

import com.ai.language.open.translate.push.service.ForegroundService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForegroundStopContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public ForegroundStopContinuation(final kotlin.coroutines.Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        // Builds a fresh instance around the caller's continuation and runs its body right away
        // with Unit as the input; the scope argument is ignored.
        return new ForegroundStopContinuation((kotlin.coroutines.Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation completion) {
        return new ForegroundStopContinuation(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        final app.config.AdConfig companion = ForegroundService.controller;
        ForegroundService.start();
        return Unit.INSTANCE;
    }
}

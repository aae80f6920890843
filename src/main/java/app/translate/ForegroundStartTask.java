/*
 * Starts the foreground service each time the coroutine body runs, and captures no values. invoke
 * skips create and builds the new instance straight from the continuation, so the scope argument
 * is never read.
 */
package app.translate;

import com.ai.language.open.translate.push.service.ForegroundService;
import app.config.AdConfig;

/**
 * Task that starts the stay notification (ForegroundService.start) every time it is invoked; it captures nothing.
 */
public final class ForegroundStartTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public ForegroundStartTask(

            final kotlin.coroutines.Continuation continuation) {

        super(2, continuation);
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object continuation) {
        // Because no state is captured, a plain new instance is all the body needs.
        return new app.translate.ForegroundStartTask((kotlin.coroutines.Continuation)continuation).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @java.lang.Override()
    public final kotlin.coroutines.Continuation create(java.lang.Object value, kotlin.coroutines.Continuation completion) {
        // The value argument is ignored; only the completion is kept.
        return new app.translate.ForegroundStartTask(completion);
    }

    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows the exception in a failed resumption result, so start is not
        // called after such a failure.
        kotlin.ResultKt.throwOnFailure($result);
        // Reading this static field makes the JVM initialize ForegroundService before
        // ForegroundService.start runs.
        AdConfig adConfig = ForegroundService.controller;
        ForegroundService.start();
        return kotlin.Unit.INSTANCE;
    }
}

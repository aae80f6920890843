/*
 * Suspend-lambda wrapper that logs a throwable. invoke reads the throwable from its second
 * argument and the continuation from its third. recover then builds a fresh instance that carries
 * the throwable in stage and runs its body at once. That body prints the stack trace, renders it
 * to a string and finishes with Unit without suspending. The mode number only travels into the new
 * instance.
 */
package app.discount2;

import kotlin.ExceptionsKt;
import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

/**
 * All three modes behave the same: print the stored throwable's stack trace, pass it to stackTraceToString, and
 * return Unit.
 */
public final class ThrowableLogger extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Throwable to log. recover sets it on the new instance right after construction, and
     * invokeSuspend dereferences it, so it must be set before the body runs.
     */
    public Throwable stage;
    /**
     * Mode chosen at construction. recover keeps 0 and 1 and maps every other value to 2.
     */
    public final int error;

    public ThrowableLogger(int stage, Continuation continuation) {
        super(3, continuation);
        this.error = stage;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The first argument is ignored. p2 must be a Throwable and p3 a Continuation, or the cast
        // throws ClassCastException.
        switch (this.error) {
            case 0:
                return recover((Throwable) p2, (Continuation) p3);
            case 1:
                return recover((Throwable) p2, (Continuation) p3);
            default:
                return recover((Throwable) p2, (Continuation) p3);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.error) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed resume value is rethrown here, so the trace is printed only when the
                // body starts normally.
                ResultKt.throwOnFailure(obj);
                Throwable th = this.stage;
                th.printStackTrace();
                ExceptionsKt.stackTraceToString(th);
                return Unit.INSTANCE;
            case 1:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Throwable th2 = this.stage;
                th2.printStackTrace();
                ExceptionsKt.stackTraceToString(th2);
                return Unit.INSTANCE;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons3 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Throwable th3 = this.stage;
                th3.printStackTrace();
                ExceptionsKt.stackTraceToString(th3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Creates a separate logger rather than changing this one, stores th in it and runs its body
     * with Unit as the resume value, returning what that body returns.
     */
    public final Object recover(Throwable th, Continuation continuation) {
        switch (this.error) {
            case 0:
                ThrowableLogger logger = new ThrowableLogger(0, continuation);
                logger.stage = th;
                return logger.invokeSuspend(Unit.INSTANCE);
            case 1:
                ThrowableLogger logger2 = new ThrowableLogger(1, continuation);
                logger2.stage = th;
                return logger2.invokeSuspend(Unit.INSTANCE);
            default:
                // Any mode outside 0 and 1 becomes 2 in the new instance.
                ThrowableLogger logger3 = new ThrowableLogger(2, continuation);
                logger3.stage = th;
                return logger3.invokeSuspend(Unit.INSTANCE);
        }
    }
}

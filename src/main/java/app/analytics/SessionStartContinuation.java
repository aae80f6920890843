/*
 * Closes the current analytics session when called. It records now as KEY_SUB_END_TIME and the
 * elapsed time as lastSessionEnd. It then adds the time since lastSessionStart to the stored
 * KEY_SESSION_LENGTH and logs a type 2 session event. Because lastSessionStart is cleared, a
 * repeat call without a new start takes the fallback branch.
 */
package app.analytics;

import android.os.SystemClock;

import app.translate.PrefStore;
import app.translate.SessionTypeHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SessionStartContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public SessionStartContinuation(final kotlin.coroutines.Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return new SessionStartContinuation((kotlin.coroutines.Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation completion) {
        return new SessionStartContinuation(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        long currentTimeMillis = System.currentTimeMillis();
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final boolean initialized = PrefStore.initialized;
        PrefStore.put(currentTimeMillis, "KEY_SUB_END_TIME");
        SessionTypeHelper.lastSessionEnd = elapsedRealtime;
        final long sessionId = PrefStore.getLong("KEY_SESSION_ID", -1);
        long subEndTime = PrefStore.getLong("KEY_SUB_END_TIME", -1);
        long lastSessionStart;
        // Without a stored session ID or end time, the start is treated as unknown.
        if (sessionId != -1 && subEndTime != -1) {
            lastSessionStart = SessionTypeHelper.lastSessionStart;
        }
        else {
            lastSessionStart = -1;
        }
        SessionTypeHelper.lastSessionStart = -1L;
        long sessionLength;
        long elapsed;
        // With no known start, the event is logged under a new ID of now, with length and elapsed
        // both 1 and an end of now plus one. The stored length is overwritten with 1.
        if (lastSessionStart == -1) {
            subEndTime = currentTimeMillis + 1;
            sessionLength = 1L;
            elapsed = 1L;
        }
        else {
            // Example: start 5000, now 65000 and stored length 120000 give elapsed 60000 and
            // length 180000; the event then uses the stored session ID.
            elapsed = Math.max(elapsedRealtime - lastSessionStart, 1L);
            sessionLength = PrefStore.getLong("KEY_SESSION_LENGTH", 0L) + elapsed;
            currentTimeMillis = sessionId;
        }
        PrefStore.put(sessionLength, "KEY_SESSION_LENGTH");
        SessionTypeHelper.logSessionEvent(2, currentTimeMillis, sessionLength, subEndTime, elapsed);
        return Unit.INSTANCE;
    }
}

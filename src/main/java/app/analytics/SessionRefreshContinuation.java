/*
 * Starts or resumes an analytics session when called. It uses the stored KEY_SUB_END_TIME and
 * SessionTypeHelper's in-memory timestamps to decide whether the previous session is still open,
 * then picks the session ID. Afterwards it resets the timestamps, writes a new end marker and logs
 * a type 1 session event.
 */
package app.analytics;

import android.os.SystemClock;

import app.translate.PrefStore;
import app.translate.SessionTypeHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SessionRefreshContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public SessionRefreshContinuation(final kotlin.coroutines.Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return new SessionRefreshContinuation((kotlin.coroutines.Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation completion) {
        return new SessionRefreshContinuation(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        final long currentTimeMillis = System.currentTimeMillis();
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final long subEndTime = PrefStore.getLong("KEY_SUB_END_TIME", -1);
        long sessionId;
        // Keep the stored session if the app was away for at most 30 minutes.
        if (-1 != subEndTime && Math.abs((SessionTypeHelper.lastSessionEnd != -1) ? (elapsedRealtime - SessionTypeHelper.lastSessionEnd) : (currentTimeMillis - subEndTime)) <= 1800000L) {
            sessionId = PrefStore.getLong("KEY_SESSION_ID", -1);
            // A missing stored ID starts a new session keyed by the current time.
            if (-1 == sessionId) {
                sessionId = currentTimeMillis;
                SessionTypeHelper.saveSessionId(currentTimeMillis);
            }
        }
        else {
            sessionId = currentTimeMillis;
            SessionTypeHelper.saveSessionId(currentTimeMillis);
        }
        PrefStore.remove("KEY_SUB_END_TIME");
        SessionTypeHelper.lastSessionEnd = -1L;
        SessionTypeHelper.lastSessionStart = elapsedRealtime;
        // The new end marker is set one millisecond past now.
        final long newSubEndTime = currentTimeMillis + 1;
        PrefStore.put(newSubEndTime, "KEY_SUB_END_TIME");
        SessionTypeHelper.logSessionEvent(1, sessionId, 0L, newSubEndTime, 0L);
        return Unit.INSTANCE;
    }
}

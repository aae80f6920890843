package app.favorite.sync;

import app.analytics.AnalyticsReporter;

import java.util.LinkedHashMap;

import kotlin.coroutines.CoroutineContext;

import oh.a0_2;
import kotlinx.coroutines.CoroutineScopeKt;

import app.translate.KeyedJobRegistry;
import app.translate.SyncAccountRequest;

/**
 * Resets the login sync state and reports the failure when the sync job throws.
 */
public final class LoginErrorHandler extends kotlin.coroutines.a_2 implements a0_2 {
    public LoginErrorHandler() {
        super(z3.b_2.y);
    }

    @Override
    public final void g(CoroutineContext coroutineContext, Throwable th) {
        // Shared sync state is reset first, so it is already cleared even if launching the failure
        // task or reporting below throws.
        LoginSync.syncJob = null;
        LoginSync.syncState.k(Boolean.FALSE);
        LinkedHashMap jobs = KeyedJobRegistry.jobs;
        SyncAccountRequest request = new SyncAccountRequest(false);
        // Launches SyncFailureTask with a SyncAccountRequest built from false.
        p5.a_2.n(CoroutineScopeKt.MainScope(), null, 0, new SyncFailureTask(null, request, null), 3);
        // The event carries the current syncMode as its argument.
        AnalyticsReporter.trackEventWithArg(AnalyticsReporter.INSTANCE, "AT_Login_sync_failed", LoginSync.syncMode);
    }
}

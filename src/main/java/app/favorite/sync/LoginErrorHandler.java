/*
 * Coroutine exception handler for the favorite sync job. On an uncaught failure it clears
 * FavoriteSync.syncJob and posts false to syncLock. It then hands a SyncFailureTask to p5.a_2.n on
 * a new MainScope and records an AT_Login_sync_failed analytics event tagged with
 * FavoriteSync.syncMode.
 */
package app.favorite.sync;

import app.analytics.AnalyticsReporter;

import java.util.LinkedHashMap;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScopeKt;

import app.translate.KeyedJobRegistry;
import app.translate.BooleanHolder;

/**
 * Resets the login sync state and reports the failure when the sync job throws.
 */
public final class LoginErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public LoginErrorHandler() {
        // Registers under CoroutineExceptionHandler.Key, so a coroutine context can look this
        // handler up.
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        FavoriteSync.syncJob = null;
        FavoriteSync.syncLock.postValue(Boolean.FALSE);
        LinkedHashMap jobs = KeyedJobRegistry.jobs;
        BooleanHolder request = new BooleanHolder(false);
        // Launches SyncFailureTask with a BooleanHolder built from false.
        p5.a_2.n(CoroutineScopeKt.MainScope(), null, 0, new SyncFailureTask(null, request, null), 3);
        AnalyticsReporter.trackEventWithArg(AnalyticsReporter.INSTANCE, "AT_Login_sync_failed", FavoriteSync.syncMode);
    }
}

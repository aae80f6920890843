/*
 * A coroutine body that captures one Gson JSON object and saves its text as a pending event row.
 * The insert runs while holding AnalyticsReporter.LOCK and inside a Room transaction on the
 * setting DAO's database. As a result, other code holding the same lock does not interleave with
 * it.
 */
package app.analytics;

import com.ai.language.open.translate.db.TranslateDB;

import androidx.room.RoomDatabase;

import app.util2.PendingEvent;
import dao.SettingDao;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TranslationSaveContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Carried into every copy made by create, so each run saves the same payload.
     */
    public final com.google.gson.JsonObject payload;

    public TranslationSaveContinuation(final com.google.gson.JsonObject payload, final kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.payload = payload;
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        // Goes through create rather than a bare constructor call so that the captured payload
        // reaches the new instance.
        return ((TranslationSaveContinuation) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation completion) {
        return new TranslationSaveContinuation(payload, completion);
    }

    /**
     * Stores the payload's JSON text as one new PendingEvent row.
     */
    @Override
    public final Object invokeSuspend(final Object result) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        final PendingEvent setting = new PendingEvent();
        setting.setContent(payload.toString());
        synchronized (AnalyticsReporter.LOCK) {
            final SettingDao settingDao = TranslateDB.getInstance().getSettingDao();
            final RoomDatabase db = settingDao.database;
            // Room check run before a blocking transaction; it throws rather than start one while
            // a suspending transaction is in progress.
            db.assertNotSuspendingTransaction();
            db.beginTransaction();
            // The transaction is marked successful only after the insert. The finally block ends it whether
            // the insert returns or throws, and it runs before the return.
            try {
                settingDao.insertAdapter.insert(setting);
                db.setTransactionSuccessful();
                return Unit.INSTANCE;
            }
            finally {
                db.endTransaction();
            }
        }
    }
}

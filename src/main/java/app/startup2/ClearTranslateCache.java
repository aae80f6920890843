/*
 * Coroutine body that runs the settings DAO's shared clear statement, an update/delete, inside one
 * Room transaction and swallows any error. It reaches the DAO through the shared TranslateDB
 * instance, borrows the DAO's prepared statement, executes it between begin and end transaction,
 * and then hands the statement back. invoke and create both build a fresh instance with the given
 * continuation, and the body finishes in one step.
 */
package app.startup2;

import dao.SettingDao;

import com.ai.language.open.translate.db.TranslateDB;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ClearTranslateCache extends SuspendLambda implements Function2<Object, Object, Object> {
    public ClearTranslateCache(kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return new ClearTranslateCache((kotlin.coroutines.Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ClearTranslateCache(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            SettingDao settingDao = TranslateDB.getInstance().getSettingDao();
            RoomDatabase database = settingDao.database;
            // Room's check fails when the current thread is inside a suspending transaction. That
            // failure is swallowed below, so nothing is cleared in that case.
            database.assertNotSuspendingTransaction();
            SharedSQLiteStatement clearStatement = settingDao.clearStatement;
            // acquire lends out the DAO's shared compiled statement. It has to be released after
            // use so that later calls can reuse it.
            SupportSQLiteStatement statement = clearStatement.acquire();
            database.beginTransaction();
            // The finally block always ends the transaction and releases the statement, even when
            // the delete throws. The transaction is marked successful only when it returns.
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
                clearStatement.release(statement);
            }
        } catch (Throwable ignored) {
            // Failures while clearing are ignored.
        }
        // Returns Unit whether or not the clear succeeded, so callers cannot tell the outcome.
        return Unit.INSTANCE;
    }
}

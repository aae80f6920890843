package app.startup2;

import app.db.SettingDao;

import com.ai.language.open.translate.db.TranslateDB;

import h2.w_2;

import j.d_2;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.sqlite.g_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that clears the settings table through SettingDao's clear statement. It takes no
 * input and always completes with Unit.
 */
public final class ClearTranslateCache extends SuspendLambda implements Function2 {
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
        // Any Throwable, including one from getInstance(), is swallowed, so a failed clear never
        // reaches the caller.
        try {
            SettingDao settingDao = TranslateDB.lock.getInstance().getSettingDao();
            w_2 database = settingDao.database;
            database.b();
            d_2 clearStatement = settingDao.clearStatement;
            g_2 statement = clearStatement.c();
            database.c();
            // The finally block always calls j() and passes the statement back through z(), even
            // when S() throws. n() runs only when S() returns normally.
            try {
                statement.S();
                database.n();
            } finally {
                database.j();
                clearStatement.z(statement);
            }
        } catch (Throwable ignored) {
            // Failures while clearing are ignored.
        }
        return Unit.INSTANCE;
    }
}

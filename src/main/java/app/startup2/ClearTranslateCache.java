package app.startup2;

import app.db.SettingDao;

import com.ai.language.open.translate.db.TranslateDB;

import h2.w_2;

import j.d_2;

import je.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.sqlite.g_2;

import qe.h_2;

/**
 * Coroutine body that clears the settings table through SettingDao's clear statement. It takes no
 * input and always completes with Unit.
 */
public final class ClearTranslateCache extends h_2 implements Function2 {
    public ClearTranslateCache(oe.a_2 continuation) {
        super(2, continuation);
    }

    @Override
    public final Object k(Object coroutineScope, Object continuation) {
        return new ClearTranslateCache((oe.a_2) continuation).r(Unit.a);
    }

    @Override
    public final oe.a_2 n(Object obj, oe.a_2 continuation) {
        return new ClearTranslateCache(continuation);
    }

    @Override
    public final Object r(Object obj) {
        pe.a_2 coroutineSingletons = pe.a_2.COROUTINE_SUSPENDED;
        p_2.b(obj);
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
        return Unit.a;
    }
}

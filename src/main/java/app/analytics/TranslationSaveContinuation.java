package app.analytics;

import com.ai.language.open.translate.db.TranslateDB;

import h2.w_2;

import app.util2.Setting;
import app.util2.SettingDaoImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TranslationSaveContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final com.google.gson.p_2 payload;

    public TranslationSaveContinuation(final com.google.gson.p_2 payload, final kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.payload = payload;
    }

    @Override
    public final Object k(final Object scope, final Object completion) {
        return ((TranslationSaveContinuation) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation completion) {
        return new TranslationSaveContinuation(payload, completion);
    }

    /**
     * Stores the payload's JSON text as one new Setting row.
     */
    @Override
    public final Object r(final Object result) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        final Setting setting = new Setting();
        setting.json = payload.toString();
        // AnalyticsReporter.LOCK serialises this write with every other holder of the same lock.
        synchronized (AnalyticsReporter.LOCK) {
            final SettingDaoImpl settingDao = TranslateDB.lock.getInstance().getSettingDao();
            final w_2 db = settingDao.db;
            db.b();
            db.c();
            // db.n() runs only after a successful insert. The finally block calls db.j() whether
            // the insert returns or throws, and it runs before the return.
            try {
                settingDao.insertAdapter.K(setting);
                db.n();
                return Unit.INSTANCE;
            }
            finally {
                db.j();
            }
        }
    }
}

package app.discount2;

import je.b_2;
import je.p_2;

import kotlin.Unit;

import oe.a_2;

import qe.h_2;

import xe.l_2;

/**
 * All three modes behave the same: print the stored throwable's stack trace, pass it to b_2.b, and
 * return Unit.
 */
public final class ThrowableLogger extends h_2 implements l_2 {
    public Throwable stage;
    public final int error;

    public ThrowableLogger(int stage, a_2 continuation) {
        super(3, continuation);
        this.error = stage;
    }

    @Override
    public final Object h(Object p1, Object p2, Object p3) {
        switch (this.error) {
            case 0:
                return recover((Throwable) p2, (a_2) p3);
            case 1:
                return recover((Throwable) p2, (a_2) p3);
            default:
                return recover((Throwable) p2, (a_2) p3);
        }
    }

    @Override
    public final Object r(Object obj) {
        switch (this.error) {
            case 0:
                pe.a_2 coroutineSingletons = pe.a_2.COROUTINE_SUSPENDED;
                // p_2.b runs on the resume value first. stage must already be set, or
                // printStackTrace fails with a null pointer.
                p_2.b(obj);
                Throwable th = this.stage;
                th.printStackTrace();
                b_2.b(th);
                return Unit.a;
            case 1:
                pe.a_2 coroutineSingletons2 = pe.a_2.COROUTINE_SUSPENDED;
                p_2.b(obj);
                Throwable th2 = this.stage;
                th2.printStackTrace();
                b_2.b(th2);
                return Unit.a;
            default:
                pe.a_2 coroutineSingletons3 = pe.a_2.COROUTINE_SUSPENDED;
                p_2.b(obj);
                Throwable th3 = this.stage;
                th3.printStackTrace();
                b_2.b(th3);
                return Unit.a;
        }
    }

    public final Object recover(Throwable th, a_2 continuation) {
        switch (this.error) {
            case 0:
                // Each call builds a fresh instance, so stage is never shared between two calls.
                ThrowableLogger logger = new ThrowableLogger(0, continuation);
                logger.stage = th;
                return logger.r(Unit.a);
            case 1:
                ThrowableLogger logger2 = new ThrowableLogger(1, continuation);
                logger2.stage = th;
                return logger2.r(Unit.a);
            default:
                ThrowableLogger logger3 = new ThrowableLogger(2, continuation);
                logger3.stage = th;
                return logger3.r(Unit.a);
        }
    }
}

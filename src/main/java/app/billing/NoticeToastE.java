package app.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import util.ToastUtils;

/**
 * Shows one toast when run. k ignores its first argument and runs a fresh instance on Unit.
 */
public final class NoticeToastE extends qe.h_2 implements Function2 {
    public NoticeToastE(oe.a_2 completion) {
        super(2, completion);
    }

    @Override
    public final Object k(Object o, Object o1) {
        return new NoticeToastE((oe.a_2) o1).r(Unit.a);
    }

    @Override
    public final oe.a_2 n(Object o, oe.a_2 completion) {
        return new NoticeToastE(completion);
    }

    @Override
    public final Object r(Object obj) {
        pe.a_2 coroutineSuspended = pe.a_2.COROUTINE_SUSPENDED;
        je.p_2.b(obj);
        // Every NoticeToast class shows this same message id.
        ToastUtils.show(2131820990);
        return Unit.a;
    }
}

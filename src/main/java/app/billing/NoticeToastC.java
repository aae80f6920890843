/*
 * Coroutine body that shows one toast, by a fixed resource id, through ToastUtils.show and returns
 * Unit. It holds no fields and never suspends; invoke discards its first argument and runs a new
 * instance made from the continuation.
 */
package app.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.translate.ToastUtils;

public final class NoticeToastC extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public NoticeToastC(kotlin.coroutines.Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return new NoticeToastC((kotlin.coroutines.Continuation) o1).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object o, kotlin.coroutines.Continuation completion) {
        return new NoticeToastC(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If resumed with a failed Result, this throws and the toast is skipped.
        kotlin.ResultKt.throwOnFailure(obj);
        ToastUtils.show(2131820990);
        return Unit.INSTANCE;
    }
}

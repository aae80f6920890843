package app.speech;

import app.translate.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.result.ResultKt;
import app.continuation.Continuation2;
import app.scope.CoroutineScope;
import app.intrinsics.CoroutineSingletons;
import app.coroutines.SuspendLambda;

/**
 * Shows one fixed string resource through ToastUtils.show and finishes without suspending. Unlike
 * ClearTextCoroutine, it needs no activity.
 */
public final class ShowLoadingCoroutine extends SuspendLambda implements Function2 {
    @Override // app.coroutines.SuspendLambda
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new ShowLoadingCoroutine(continuation2);
    }

    @Override // app.coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ToastUtils.show(2131821035);
        return Unit.INSTANCE;
    }

    public ShowLoadingCoroutine(Continuation2 continuation2) {
        super(2, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is created for every invocation, so nothing carries over between calls.
        return ((ShowLoadingCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}

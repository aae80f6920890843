/*
 * A coroutine body with no captured state that shows one fixed toast through ToastUtils.show and
 * completes with Unit without suspending. It uses the same message id as SaveTranslationCoroutine
 * but needs no activity.
 */
package app.speech;

import app.translate.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override // app.coroutines.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ShowLoadingCoroutine(continuation2);
    }

    @Override // app.coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resumed result before the toast is shown.
        ResultKt.throwOnFailure(obj);
        ToastUtils.show(2131821035);
        return Unit.INSTANCE;
    }

    public ShowLoadingCoroutine(Continuation continuation2) {
        super(2, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke makes a new instance for the given continuation and runs it straight away;
        // the scope is cast but otherwise unused.
        return ((ShowLoadingCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}

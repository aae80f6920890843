/*
 * A coroutine body with no captured state that shows one fixed toast through ToastUtils.show and
 * returns Unit without suspending; it shows the same message as ClearTextCoroutine but does not
 * reset any trigger.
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

public final class ToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override // app.coroutines.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ToastCoroutine(continuation2);
    }

    @Override // app.coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resumed result before any toast is shown.
        ResultKt.throwOnFailure(obj);
        ToastUtils.show(2131821037);
        return Unit.INSTANCE;
    }

    public ToastCoroutine(Continuation continuation2) {
        super(2, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given continuation and runs it at once, so nothing
        // carries over between calls.
        return ((ToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}

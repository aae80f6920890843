/*
 * Coroutine body with no captured state that shows a single toast for its own fixed numeric id and
 * returns Unit without suspending. invoke casts its arguments, makes a new task through create for
 * the given continuation, and starts the body with Unit.
 */
package app.camera;

import app.translate.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class ShowSecondToastTask extends SuspendLambda
implements Function2<Object, Object, Object>
{
    public ShowSecondToastTask(Continuation continuation)
    {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        return ((ShowSecondToastTask) create(scope, (Continuation) (continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowSecondToastTask(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the toast.
        ResultKt.throwOnFailure(obj);
        ToastUtils.showToast(2131821037);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body with no captured state that shows one toast for a fixed numeric id and returns
 * Unit without suspending. invoke casts its arguments, builds a new task through create bound to
 * the given continuation, and runs the body with Unit as the initial result.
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

public final class ShowFirstToastTask extends SuspendLambda
implements Function2<Object, Object, Object>
{
    public ShowFirstToastTask(Continuation continuation)
    {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        return ((ShowFirstToastTask) create(scope, (Continuation) (continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowFirstToastTask(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, and no toast is shown.
        ResultKt.throwOnFailure(obj);
        ToastUtils.showToast(2131821035);
        return Unit.INSTANCE;
    }
}

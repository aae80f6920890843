/*
 * Coroutine body that puts the given activity into the LOADING state through setState and returns
 * Unit without suspending. invoke casts its two arguments to a scope and a continuation, makes a
 * new task through create, which keeps only the activity, and runs it with Unit as the initial
 * result.
 */
package app.camera;

import com.ai.language.open.translate.ui.camera.CameraTransActivity;

import camera.CameraTransState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class SetLoadingStateTask extends SuspendLambda
implements Function2<Object, Object, Object>
{
    public final CameraTransActivity activity;

    public SetLoadingStateTask(CameraTransActivity activity, Continuation continuation)
    {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        // Either cast throws ClassCastException on an argument of another type, before any state
        // changes.
        Continuation continuation = (Continuation) p2;
        return ((SetLoadingStateTask) create(scope, (Continuation) (continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetLoadingStateTask(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so setState is never reached.
        ResultKt.throwOnFailure(obj);
        TransState state = TransState.LOADING;
        CameraTransState cameraTransState = CameraTransActivity.companion;
        this.activity.setState(state);
        return Unit.INSTANCE;
    }
}

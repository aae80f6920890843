/*
 * Runs as a coroutine body that blocks on the activity's cameraOpenLock until it can acquire it,
 * then releases it straight away, so it works as a wait for whoever holds the lock. invoke casts
 * its arguments, builds a fresh task through create bound to the given continuation, and runs the
 * body with Unit as the initial result. The body never suspends and always ends with Unit.
 */
package app.camera;

import com.ai.language.open.translate.ui.camera.CameraTransActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class AcquireSemaphoreTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraTransActivity activity;

    public AcquireSemaphoreTask(CameraTransActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AcquireSemaphoreTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AcquireSemaphoreTask(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CameraTransActivity activity = this.activity;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the lock is touched.
        ResultKt.throwOnFailure(result);
        // Waits until the lock is free, then gives it back at once.
        try {
            activity.cameraOpenLock.acquire();
        }
        catch (Throwable e) {
            try {
                // A failure while acquiring is only printed, and the task ends without calling
                // release.
                e.printStackTrace();
                return Unit.INSTANCE;
            }
            catch (Throwable t) {
                // If printing the stack trace itself throws, that throwable is rethrown; no permit
                // was acquired, so none is released.
                throw t;
            }
        }
        activity.cameraOpenLock.release();
        return Unit.INSTANCE;
    }
}

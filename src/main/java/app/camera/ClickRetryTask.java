/*
 * Coroutine body that shows a toast for a fixed numeric id on the activity, then clicks the
 * activity's translate button in code, so that button's click handler runs. Each invoke creates a
 * fresh task bound to the given continuation, and nothing suspends.
 */
package app.camera;

import com.ai.language.open.translate.ui.camera.CameraTransActivity;

import app.translate.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class ClickRetryTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraTransActivity activity;

    public ClickRetryTask(CameraTransActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ClickRetryTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClickRetryTask(this.activity, continuation);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        CameraTransActivity activity = this.activity;
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so neither the toast nor the click happens.
        ResultKt.throwOnFailure(obj);
        ToastUtils.showToast(activity, 2131821039);
        // The Boolean from performClick becomes the coroutine's result instead of Unit.
        return CameraTransActivity.getBinding(activity).translateButton.performClick();
    }
}

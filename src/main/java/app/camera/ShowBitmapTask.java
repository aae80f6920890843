/*
 * Coroutine body that hides the focus ring, the grid and both dividers of the activity layout,
 * then shows the label overlay holding a bitmap with an empty label list and disables that
 * overlay. The Ref.ObjectRef is shared with whoever created the task, and create passes that same
 * reference on, so the bitmap used is whatever its element holds when the body runs.
 */
package app.camera;

import android.graphics.Bitmap;

import com.ai.language.open.translate.ui.camera.CameraTransActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.binding.CameraLayoutBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.internal.Ref;

public final class ShowBitmapTask extends SuspendLambda
implements Function2<Object, Object, Object>
{
    public final CameraTransActivity activity;
    public final Ref.ObjectRef image;

    public ShowBitmapTask(CameraTransActivity activity, Ref.ObjectRef image, Continuation continuation)
    {
        super(2, continuation);
        this.activity = activity;
        this.image = image;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        return ((ShowBitmapTask) create(scope, (Continuation) (continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowBitmapTask(this.activity, this.image, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CameraTransActivity activity = this.activity;
        // A destroyed or finishing activity is left untouched, and the task just returns Unit.
        if (activity.isDestroyed() || activity.isFinishing())
            return Unit.INSTANCE;
        // 8 is View.GONE, so these views take no layout space, and the 0 below is View.VISIBLE.
        CameraTransActivity.getBinding(activity).focusRing.setVisibility(8);
        CameraTransActivity.getBinding(activity).gridOverlay.setVisibility(8);
        CameraTransActivity.getBinding(activity).dividerTop.setVisibility(8);
        CameraTransActivity.getBinding(activity).dividerBottom.setVisibility(8);
        CameraTransActivity.getBinding(activity).labelOverlay.setVisibility(0);
        CameraLayoutBinding binding = CameraTransActivity.getBinding(activity);
        // A null element passes the cast and reaches setImageAndLabels as null.
        Bitmap bitmap = (Bitmap) this.image.element;
        ArrayList list = new ArrayList();

        binding.labelOverlay.setImageAndLabels(bitmap, list);
        CameraTransActivity.getBinding(activity).labelOverlay.setEnabled(false);
        return Unit.INSTANCE;
    }
}

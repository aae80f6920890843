/*
 * Holds the resume state for the activity's handleCapturedImage suspend call. When it is resumed,
 * it stores the incoming result and calls that method again with null arguments and itself as the
 * continuation.
 */
package app.camera;

import com.ai.language.open.translate.ui.camera.CameraTransActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class ProcessImageContinuation extends ContinuationImpl
{
    public CameraTransActivity activity;
    public final CameraTransActivity hostActivity;
    public Ref.ObjectRef image;
    public Object input;
    public int label;

    public ProcessImageContinuation(CameraTransActivity activity, Continuation continuation)
    {
        super(continuation);
        this.hostActivity = activity;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // Only the top bit is set here, and the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;

        CameraTransActivity host = this.hostActivity;
        return host.handleCapturedImage(null, null, this);
    }
}

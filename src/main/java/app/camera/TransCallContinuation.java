/*
 * Resume state for the activity's recognizeText suspend call. On resumption it stores the result,
 * sets the top bit of label, and calls recognizeText again with a null first argument and itself
 * as the continuation.
 */
package app.camera;

import com.ai.language.open.translate.ui.camera.CameraTransActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransCallContinuation extends ContinuationImpl
{
    public Object result;
    public final CameraTransActivity activity;
    public int label;

    public TransCallContinuation(CameraTransActivity activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return activity.recognizeText(null, this);
    }
}

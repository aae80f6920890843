package app.translate;

import kotlinx.coroutines.Job;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Ref.IntRef;

//noinspection unused
public final class SuspendResumeState extends ContinuationImpl {
    /**
     * Holds the locals of FileTypes.translate across suspension points, and label
     * records where it resumes.
     */
    public int label;
    public Object result;
    public Job flowHandle;
    public BooleanRef adState;
    public ObjectRef imageResult, nextImageResult;
    public IntRef counter, nextCounter, lastCounter;

    public SuspendResumeState(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the state as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Resumption goes through this state object, so every other argument is passed as null.
        return FileTypes.INSTANCE.translate(null, null, null, this);
    }
}

package app.translate;

import handles.FlowHandle;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import refs.AdState;
import refs.ImageResult;
import refs.ProgressCounter;

//noinspection unused
public final class SuspendResumeState extends ContinuationImpl {
    /**
     * Holds the locals of ModelDownloader.downloadModel across suspension points, and label
     * records where it resumes.
     */
    public int label;
    public Object result;
    public FlowHandle flowHandle;
    public AdState adState;
    public ImageResult imageResult, nextImageResult;
    public ProgressCounter counter, nextCounter, lastCounter;

    public SuspendResumeState(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the state as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Resumption goes through this state object, so every other argument is passed as null.
        return ModelDownloader.downloadModel(null, null, null, null, null, null, null, null, null, null, this);
    }
}

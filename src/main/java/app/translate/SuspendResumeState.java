package app.translate;

import handles.FlowHandle;
import coroutines.Continuation2;
import suspension.BaseContinuation;
import refs.AdState;
import refs.ImageResult;
import refs.ProgressCounter;

//noinspection unused
public final class SuspendResumeState extends BaseContinuation {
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

    public SuspendResumeState(Continuation2 continuation2) {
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

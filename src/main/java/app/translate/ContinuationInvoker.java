package app.translate;

import kotlin.jvm.functions.Function2;
import coroutines.Continuation2;
import suspension.BaseContinuation;

//noinspection unused
public final class ContinuationInvoker extends BaseContinuation {
    /**
     * Holds the locals of downloader.collectModel across a suspension, and label records the
     * resume point.
     */
    public Function2 block;
    public int label;
    public Object result;
    public final ModelDownloader downloader;

    public ContinuationInvoker(ModelDownloader modelDownloader, Continuation2 continuation2) {
        super(continuation2);
        this.downloader = modelDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the state as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // The state object carries the resumption, so the other arguments are null.
        return this.downloader.collectModel(null, null, null, this);
    }
}

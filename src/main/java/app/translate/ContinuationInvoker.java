package app.translate;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

//noinspection unused
public final class ContinuationInvoker extends ContinuationImpl {
    /**
     * Holds the locals of FileTypes.fetchInfo across a suspension, and label records the
     * resume point.
     */
    public Function2 block;
    public int label;
    public Object result;
    public final FileTypes downloader;

    public ContinuationInvoker(FileTypes modelDownloader, Continuation continuation2) {
        super(continuation2);
        this.downloader = modelDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the state as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // The state object carries the resumption, so the other arguments are null.
        return this.downloader.fetchInfo(null, null, null, this);
    }
}

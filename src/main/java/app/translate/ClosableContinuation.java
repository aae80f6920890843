package app.translate;

import java.io.Closeable;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

//noinspection unused
public final class ClosableContinuation extends ContinuationImpl {
    /**
     * Holds the locals of FileTypes.runWithResource across suspension points, including the open
     * Closeable. label records where it resumes.
     */
    public Closeable closeable;
    public Function2 block;
    public int label;
    public Object result;
    public Object saved;
    public final FileTypes downloader;

    public ClosableContinuation(FileTypes modelDownloader, Continuation continuation2) {
        super(continuation2);
        this.downloader = modelDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the state as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // The state object carries the resumption, so the other arguments are null.
        return this.downloader.runWithResource(null, null, this);
    }
}

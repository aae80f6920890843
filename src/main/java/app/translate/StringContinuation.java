package app.translate;

import java.io.Serializable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref.IntRef;

public final class StringContinuation extends ContinuationImpl {
    /**
     * Holds the locals of FileTypes.loadSegments across suspension points, including index and
     * count. label records where it resumes.
     */
    public String text;
    public Object current;
    public TextDivision division;
    public Object entry;
    public Object value;
    public Object item;
    public IntRef counter;
    public Serializable data;
    public Serializable moreData;
    public Serializable lastData, extraData;
    public Object source;
    public Object target;
    public Object extra;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final FileTypes downloader;

    public StringContinuation(FileTypes modelDownloader, Continuation continuation2) {
        super(continuation2);
        this.downloader = modelDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the state as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // The state object carries the resumption, so the other arguments are null.
        return this.downloader.loadSegments(null, null, null, this);
    }
}

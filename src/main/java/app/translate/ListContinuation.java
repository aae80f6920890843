package app.translate;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref.IntRef;

//noinspection unused
public final class ListContinuation extends ContinuationImpl {
    /**
     * Holds the locals of FileTypes.processSegments across suspension points, including its
     * iterator, index and counters. label records where it resumes.
     */
    public Object source;
    public Object target;
    public Iterator iterator;
    public Object current;
    public TextDivision division;
    public Object entry;
    public Object value;
    public Object item;
    public IntRef counter;
    public Serializable data;
    public Serializable moreData;
    public List items;
    public int index;
    public int count;
    public int total;
    public int label;
    public Object result;
    public Serializable lastData;
    public Object extra, pending;
    public final FileTypes downloader;

    public ListContinuation(FileTypes modelDownloader, Continuation continuation2) {
        super(continuation2);
        this.downloader = modelDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the state as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Resumption goes through this state object, so every other argument is passed as null.
        return this.downloader.processSegments(null, null, null, this);
    }
}

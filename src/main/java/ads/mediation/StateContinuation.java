/*
 * Continuation that keeps fetchBids' local state (adapters, keys, requests and the last result)
 * across suspension points for one BidFetcher. On resume it saves the result and calls fetchBids
 * again with null arguments, passing itself so fetchBids can read the saved fields and label.
 */
package ads.mediation;

import android.util.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public int label;
    public ArrayList adapters;
    public List keys;
    public LongSparseArray requests;
    public Object result;
    public final BidFetcher fetcher;

    public StateContinuation(BidFetcher bidFetcher, Continuation continuation) {
        super(continuation);
        this.fetcher = bidFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering fetchBids.
        this.label |= Integer.MIN_VALUE;
        return this.fetcher.fetchBids(null, null, this);
    }
}

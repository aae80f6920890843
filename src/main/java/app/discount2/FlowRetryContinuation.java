/*
 * Continuation frame that stores a resumed result and hands itself back to
 * PurchaseCollector.handleEvent, so the collector's suspended work continues with this frame.
 */
package app.discount2;

import kotlin.coroutines.Continuation;

public final class FlowRetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PurchaseCollector collector;

    public FlowRetryContinuation(PurchaseCollector purchaseCollector, Continuation continuation) {
        super(continuation);
        this.collector = purchaseCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entry and leaves the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.collector.handleEvent(null, this);
    }
}

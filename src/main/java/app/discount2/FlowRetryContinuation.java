package app.discount2;

import oe.a_2;

public final class FlowRetryContinuation extends qe.c_2 {
    public Object result;
    public int label;
    public final PurchaseCollector collector;

    public FlowRetryContinuation(PurchaseCollector purchaseCollector, a_2 continuation) {
        super(continuation);
        this.collector = purchaseCollector;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // The sign bit of label marks this continuation as being resumed, so handleEvent carries
        // on from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.collector.handleEvent(null, this);
    }
}

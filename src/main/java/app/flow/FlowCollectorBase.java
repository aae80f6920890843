package app.flow;

import app.continuation.Continuation2;

/**
 * Per-flow hooks: a safety test and the continuation slots for that flow.
 */
public abstract
class FlowCollectorBase {

    public abstract
    boolean isSafe(FlowSource flow);

    public abstract
    Continuation2[] getSlots(FlowSource flow);

}

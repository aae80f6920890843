package app.flow;

import kotlin.coroutines.Continuation;

/**
 * Per-flow hooks: a safety test and the continuation slots for that flow.
 */
public abstract
class FlowCollectorBase {

    public abstract
    boolean isSafe(FlowSource flow);

    public abstract
    Continuation[] getSlots(FlowSource flow);

}

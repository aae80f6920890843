/*
 * Abstract operations on an AbstractSharedFlow: a boolean check and an array of continuations,
 * both defined by subclasses.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.internal.AbstractSharedFlow;

public abstract
class FlowCollectorBase {

    public abstract
    boolean isSafe(AbstractSharedFlow flow);

    public abstract
    Continuation[] getSlots(AbstractSharedFlow flow);

}

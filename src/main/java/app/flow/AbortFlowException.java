/*
 * Cancellation signal that records which FlowCollector ended a flow early. Its stack trace is
 * replaced by an empty one, so creating it records no frames.
 */
package app.flow;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.concurrent.CancellationException;

public final
class AbortFlowException
extends CancellationException {
    /**
     * Marked transient, so it is left out of serialization.
     */
    public final transient FlowCollector owner;

    public
    AbortFlowException(FlowCollector owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    @Override
    public final
    Throwable fillInStackTrace() {
        StackTraceElement[] setStackTrace;
        setStackTrace = new StackTraceElement[0];

        setStackTrace(setStackTrace);
        return this;
    }
}

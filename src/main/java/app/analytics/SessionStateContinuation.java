package app.analytics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AnalyticsReporter owner;

    public SessionStateContinuation(final AnalyticsReporter owner, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks a resumed call; loadEventWhitelist is re-entered with this object
        // holding the result.
        this.label |= Integer.MIN_VALUE;
        return owner.loadEventWhitelist(this);
    }
}

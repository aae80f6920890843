package app.analytics;

import qe.c_2;

public final class SessionStateContinuation extends c_2 {
    public Object result;
    public int label;
    public final AnalyticsReporter owner;

    public SessionStateContinuation(final AnalyticsReporter owner, final oe.a_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object r(final Object result) {
        this.result = result;
        // The sign bit marks a resumed call; loadEventWhitelist is re-entered with this object
        // holding the result.
        this.label |= Integer.MIN_VALUE;
        return owner.loadEventWhitelist(this);
    }
}

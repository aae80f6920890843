package app.billing;

public final class ServiceCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object   result;
    public BillingStateCollector repo;
    public int      state;
    public final BillingStateCollector this$0;

    public ServiceCallContinuation(BillingStateCollector billingStateCollector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = billingStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value, sets only the sign bit of state, then re-enters
        // emit with null and this object.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}

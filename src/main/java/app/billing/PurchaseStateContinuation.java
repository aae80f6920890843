package app.billing;

public final class PurchaseStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean isBusy;
    public Object result;
    public int state;
    public BillingManager key;
    public androidx.appcompat.app.AppCompatActivity target;
    public String productId;
    public BillingManager manager;
    public final BillingManager this$0;

    public PurchaseStateContinuation(BillingManager billingManager, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value, sets only the sign bit of state, then re-enters
        // queryProductDetails with false, nulls and this object.
        this.state |= Integer.MIN_VALUE;
        return BillingManager.queryProductDetails(this.this$0, false, null, null, this);
    }
}

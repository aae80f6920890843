package app.billing;

public final class RestorePurchaseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean isBusy;
    public Object result;
    public int state;
    public SubscriptionBillingManager key;
    public androidx.appcompat.app.AppCompatActivity target;
    public String productId;
    public SubscriptionBillingManager manager;
    public final SubscriptionBillingManager this$0;

    public RestorePurchaseContinuation(SubscriptionBillingManager subscriptionBillingManager, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = subscriptionBillingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value, sets only the sign bit of state, then re-enters the static
        // loadProductDetails with false, nulls and this object.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.loadProductDetails(false, null, null, this);
    }
}

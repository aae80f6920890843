/*
 * Resume state for BillingManager.acknowledgePurchase. On resumption it stores the value, sets the
 * sign bit of state and calls acknowledgePurchase again with a null argument and itself.
 */
package app.billing;

public final class PurchaseFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object     result;
    public int        state;
    public final BillingManager this$0;

    public PurchaseFlowContinuation(BillingManager billingManager, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return BillingManager.acknowledgePurchase(this.this$0, null, this);
    }
}

package app.billing;

public final class PurchaseFlowContinuation extends qe.c_2 {
    public Object     result;
    public int        state;
    public final BillingManager this$0;

    public PurchaseFlowContinuation(BillingManager billingManager, oe.a_2 completion) {
        super(completion);
        this.this$0 = billingManager;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Stores the resumed value, sets only the sign bit of state, then re-enters
        // acknowledgePurchase with this object.
        this.state |= Integer.MIN_VALUE;
        return BillingManager.acknowledgePurchase(this.this$0, null, this);
    }
}

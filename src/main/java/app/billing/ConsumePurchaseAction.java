package app.billing;

import com.android.billingclient.api.Purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.translate.TranslateHelper;

public final class ConsumePurchaseAction extends qe.h_2 implements Function2 {
    public final Purchase $purchase;
    public final BillingManager this$0;

    public ConsumePurchaseAction(BillingManager billingManager, Purchase purchase, oe.a_2 continuation) {
        super(2, continuation);
        this.$purchase = purchase;
        this.this$0 = billingManager;
    }

    @Override
    public final Object k(Object o, Object o1) {
        return ((ConsumePurchaseAction) n(o, (oe.a_2) o1)).r(Unit.a);
    }

    @Override
    public final oe.a_2 n(Object obj, oe.a_2 continuation) {
        return new ConsumePurchaseAction(this.this$0, this.$purchase, continuation);
    }

    @Override
    public final Object r(Object obj) {
        pe.a_2 coroutineSuspended = pe.a_2.COROUTINE_SUSPENDED;
        je.p_2.b(obj);
        // Callback variant 0 is bound to the BillingManager. Mode 0 is passed here, while the
        // dialog and discount paths pass 1.
        com.facebook.internal.g_2 callback = new com.facebook.internal.g_2(this.this$0, 0);
        TranslateHelper.logPurchase(this.$purchase, 0, callback);
        return Unit.a;
    }
}

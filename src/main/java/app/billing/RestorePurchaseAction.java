package app.billing;

import com.android.billingclient.api.Purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.translate.TranslateHelper;

public final class RestorePurchaseAction extends qe.h_2 implements Function2 {
    public final Purchase              $purchase;
    public final SubscriptionBillingManager owner;

    public RestorePurchaseAction(SubscriptionBillingManager subscriptionBillingManager, Purchase purchase, oe.a_2 continuation) {
        super(2, continuation);
        this.$purchase = purchase;
        this.owner = subscriptionBillingManager;
    }

    @Override
    public final Object k(Object o, Object o1) {
        return ((RestorePurchaseAction) n(o, (oe.a_2) o1)).r(Unit.a);
    }

    @Override
    public final oe.a_2 n(Object obj, oe.a_2 continuation) {
        return new RestorePurchaseAction(this.owner, this.$purchase, continuation);
    }

    @Override
    public final Object r(Object obj) {
        pe.a_2 coroutineSuspended = pe.a_2.COROUTINE_SUSPENDED;
        je.p_2.b(obj);
        // Callback variant 3 is bound to the SubscriptionBillingManager. Mode 0 is passed, the
        // same as in ConsumePurchaseAction.
        com.facebook.internal.g_2 callback = new com.facebook.internal.g_2(this.owner, 3);
        TranslateHelper.logPurchase(this.$purchase, 0, callback);
        return Unit.a;
    }
}

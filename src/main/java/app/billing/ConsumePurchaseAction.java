/*
 * Coroutine block bound to one BillingManager and one Purchase. When run, it hands the purchase to
 * TranslateHelper.logPurchase with 0 as the second argument and a g_2 built from the manager and
 * 0. It has no suspension point, so each run finishes in one invokeSuspend call and returns Unit.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.translate.TranslateHelper;

public final class ConsumePurchaseAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Purchase $purchase;
    public final BillingManager this$0;

    public ConsumePurchaseAction(BillingManager billingManager, Purchase purchase, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$purchase = purchase;
        this.this$0 = billingManager;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Runs a fresh copy made by create, passing Unit as the resumed value.
        return ((ConsumePurchaseAction) create(o, (kotlin.coroutines.Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ConsumePurchaseAction(this.this$0, this.$purchase, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value resumed with is a failed Result, so nothing is logged in that
        // case.
        kotlin.ResultKt.throwOnFailure(obj);
        com.facebook.internal.g_2 callback = new com.facebook.internal.g_2(this.this$0, 0);
        TranslateHelper.logPurchase(this.$purchase, 0, callback);
        return Unit.INSTANCE;
    }
}

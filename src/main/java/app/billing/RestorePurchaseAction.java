/*
 * Coroutine body tied to a SubscriptionBillingManager and one Purchase. Running it hands the
 * purchase to TranslateHelper.logPurchase with 0 and a g_2 built from the manager and 3, then
 * returns Unit without suspending.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.translate.TranslateHelper;

public final class RestorePurchaseAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Purchase              $purchase;
    public final SubscriptionBillingManager owner;

    public RestorePurchaseAction(SubscriptionBillingManager subscriptionBillingManager, Purchase purchase, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$purchase = purchase;
        this.owner = subscriptionBillingManager;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Makes a fresh instance through create with the supplied continuation and runs it with
        // Unit.
        return ((RestorePurchaseAction) create(o, (kotlin.coroutines.Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The copy keeps the same owner and purchase, so each copy logs the same purchase.
        return new RestorePurchaseAction(this.owner, this.$purchase, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed Result before anything is logged.
        kotlin.ResultKt.throwOnFailure(obj);
        com.facebook.internal.g_2 callback = new com.facebook.internal.g_2(this.owner, 3);
        TranslateHelper.logPurchase(this.$purchase, 0, callback);
        return Unit.INSTANCE;
    }
}

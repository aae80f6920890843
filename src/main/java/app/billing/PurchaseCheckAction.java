/*
 * Coroutine body that DialogPurchaseHandler builds for a SubscriptionDialog and a purchase list. A
 * null or empty list dismisses the dialog's loading dialog and shows a toast by resource id.
 * Otherwise only the first purchase is passed to TranslateHelper.logPurchase, with 1 and a g_2
 * built from the dialog and 2. It never suspends and returns Unit.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.translate.TranslateHelper;
import app.translate.ToastUtils;

public final class PurchaseCheckAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final List $purchases;
    public final SubscriptionDialog this$0;

    public PurchaseCheckAction(SubscriptionDialog subscriptionDialog, List list, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$purchases = list;
        this.this$0 = subscriptionDialog;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Runs a new copy from create, resumed with Unit.
        return ((PurchaseCheckAction) create(o, (kotlin.coroutines.Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PurchaseCheckAction(this.this$0, this.$purchases, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Null and empty both keep isEmpty true. A list of three purchases sets it false, and only
        // element 0 is logged.
        boolean isEmpty = true;
        if (this.$purchases != null && !this.$purchases.isEmpty()) {
            isEmpty = false;
        }
        if (isEmpty) {
            this.this$0.getLoadingDialog().dismiss();
            ToastUtils.show(2131821009);
        } else {
            TranslateHelper.logPurchase((Purchase) this.$purchases.get(0), 1, new com.facebook.internal.g_2(this.this$0, 2));
        }
        return Unit.INSTANCE;
    }
}

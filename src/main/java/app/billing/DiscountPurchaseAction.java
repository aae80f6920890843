/*
 * Coroutine body run for a DiscountMainActivity with a list of purchases. A null or empty list
 * dismisses the object returned by the activity's getAdapter() and shows a toast by resource id.
 * Otherwise only the first purchase goes to TranslateHelper.logPurchase, with 1 and a g_2 built
 * from the activity and 1. It has no suspension point and returns Unit.
 */
package app.billing;

import com.ai.language.open.translate.ui.discount.DiscountMainActivity;
import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.translate.TranslateHelper;
import app.translate.ToastUtils;

public final class DiscountPurchaseAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final List $purchases;
    public final DiscountMainActivity $activity;

    public DiscountPurchaseAction(List list, DiscountMainActivity discountMainActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$purchases = list;
        this.$activity = discountMainActivity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Runs a fresh copy from create, resuming it with Unit.
        return ((DiscountPurchaseAction) create(o, (kotlin.coroutines.Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DiscountPurchaseAction(this.$purchases, this.$activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Starts true so null and empty lists share one branch: null gives true, [] gives true,
        // and [p1, p2] gives false, so only p1 is logged.
        boolean isEmpty = true;
        if (this.$purchases != null && !this.$purchases.isEmpty()) {
            isEmpty = false;
        }
        if (isEmpty) {
            this.$activity.getAdapter().dismiss();
            ToastUtils.show(2131821009);
        } else {
            TranslateHelper.logPurchase((Purchase) this.$purchases.get(0), 1, new com.facebook.internal.g_2(this.$activity, 1));
        }
        return Unit.INSTANCE;
    }
}

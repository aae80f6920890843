package app.billing;

import com.ai.language.open.translate.ui.discount.DiscountMainActivity;
import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.translate.TranslateHelper;
import util.ToastUtils;

public final class DiscountPurchaseAction extends qe.h_2 implements Function2 {
    public final List $purchases;
    public final DiscountMainActivity $activity;

    public DiscountPurchaseAction(List list, DiscountMainActivity discountMainActivity, oe.a_2 continuation) {
        super(2, continuation);
        this.$purchases = list;
        this.$activity = discountMainActivity;
    }

    @Override
    public final Object k(Object o, Object o1) {
        return ((DiscountPurchaseAction) n(o, (oe.a_2) o1)).r(Unit.a);
    }

    @Override
    public final oe.a_2 n(Object obj, oe.a_2 continuation) {
        return new DiscountPurchaseAction(this.$purchases, this.$activity, continuation);
    }

    @Override
    public final Object r(Object obj) {
        pe.a_2 coroutineSuspended = pe.a_2.COROUTINE_SUSPENDED;
        je.p_2.b(obj);
        boolean isEmpty = true;
        // A null list is treated like an empty one. Otherwise only the first purchase is logged
        // and any others are ignored.
        if (this.$purchases != null && !this.$purchases.isEmpty()) {
            isEmpty = false;
        }
        if (isEmpty) {
            // When nothing was purchased, what getAdapter returns is dismissed before the failure
            // toast is shown.
            DiscountMainActivity.getAdapter(this.$activity).dismiss();
            ToastUtils.show(2131821009);
        } else {
            // Logs with mode 1 and callback variant 1, bound to the activity.
            TranslateHelper.logPurchase((Purchase) this.$purchases.get(0), 1, new com.facebook.internal.g_2(this.$activity, 1));
        }
        return Unit.a;
    }
}

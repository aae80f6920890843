/*
 * Passes a purchase list on for one DiscountMainActivity. It hands a new DiscountPurchaseAction,
 * the activity's lifecycle scope and the main dispatcher to p5.a_2.n.
 */
package app.billing;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.ai.language.open.translate.ui.discount.DiscountMainActivity;

import java.util.List;

public final class DiscountPurchaseHandler {
    public final DiscountMainActivity activity;

    public DiscountPurchaseHandler(DiscountMainActivity discountMainActivity) {
        this.activity = discountMainActivity;
    }

    public final void handlePurchases(List list) {
        DiscountMainActivity discountMainActivity = this.activity;
        // Once the activity reports itself destroyed, the list is dropped and no action is built.
        if (discountMainActivity.isActivityDestroyed()) {
            return;
        }
        LifecycleCoroutineScope lifecycleScope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(discountMainActivity);
        kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        p5.a_2.n(lifecycleScope, kotlinx.coroutines.Dispatchers.getMain(), 0, new DiscountPurchaseAction(list, discountMainActivity, null), 2);
    }
}

/*
 * Forwards a purchase list to a SubscriptionDialog, but only while that dialog is showing. It
 * hands a new PurchaseCheckAction for the list, the dialog's lifecycle scope and the main
 * dispatcher to p5.a_2.n.
 */
package app.billing;

import androidx.lifecycle.LifecycleCoroutineScope;

import java.util.List;

public final class DialogPurchaseHandler {
    public final SubscriptionDialog dialog;

    public DialogPurchaseHandler(SubscriptionDialog dialog) {
        this.dialog = dialog;
    }

    public final void handlePurchases(List list) {
        SubscriptionDialog subscriptionDialog = this.dialog;
        // A dialog that is not showing drops the list.
        if (subscriptionDialog.isShowing()) {
            LifecycleCoroutineScope lifecycleScope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(subscriptionDialog);
            kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            p5.a_2.n(lifecycleScope, kotlinx.coroutines.Dispatchers.getMain(), 0, new PurchaseCheckAction(subscriptionDialog, list, null), 2);
        }
    }
}

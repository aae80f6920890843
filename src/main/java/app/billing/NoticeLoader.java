/*
 * Sets a SubscriptionDialog's selected SKU and shows that item's actual price display as a
 * restored message. When no item or no price display is found, the dialog is dismissed instead.
 */
package app.billing;

import app.data2.GoodsItem;

import java.util.List;

import kotlin.Unit;

public final class NoticeLoader {
    public final SubscriptionDialog dialog;

    public NoticeLoader(SubscriptionDialog subscriptionDialog) {
        this.dialog = subscriptionDialog;
    }

    public final void loadNotice() {
        SubscriptionDialog subscriptionDialog = this.dialog;
        BillingManager billingManager = subscriptionDialog.getSkuCache();
        // unit stays null unless the restored message is shown, so it doubles as the flag read at
        // the end.
        Unit unit = null;
        List purchaseHistory;
        GoodsItem goodsItem;
        // A null cache or null history leaves selectedSku null. Otherwise it takes the first item of
        // the history.
        if (billingManager != null && (purchaseHistory = billingManager.getPurchases()) != null) {
            goodsItem = (GoodsItem) kotlin.collections.CollectionsKt.firstOrNull(purchaseHistory);
        } else {
            goodsItem = null;
        }
        subscriptionDialog.setSelectedSku(goodsItem);
        if (goodsItem != null) {
            String actualPriceDisplay = goodsItem.getActualPriceDisplay();
            if (actualPriceDisplay != null) {
                subscriptionDialog.showRestoredMessage(actualPriceDisplay);
                unit = Unit.INSTANCE;
            }
        }
        // For example, an item whose price display is null is still stored as selected, yet the
        // dialog is dismissed.
        if (unit == null) {
            subscriptionDialog.dismiss();
        }
    }
}

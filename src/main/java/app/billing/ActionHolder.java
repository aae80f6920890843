package app.billing;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

/**
 * A screen listening to SubscriptionBillingManager, kept there under a key with its listeners:
 * told when prices change, when the store's purchase flow opens and when a purchase went through.
 */
public interface ActionHolder {
    /** Prices changed: the screen shows them again. */
    void run();

    default void onPriceUpdated() {
        run();
    }

    void onBillingFlowLaunched(ProductDetails productDetails);

    void onPurchaseSuccess(Purchase purchase);
}

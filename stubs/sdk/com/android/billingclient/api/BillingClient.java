// A stand-in for Play Billing's BillingClient (com.android.billingclient:billing), not the real SDK,
// which is not served here. It connects at once (the setup result is posted to the main looper), answers
// product and SKU detail queries for the ids asked with the plain price of BillingStandIn, holds no
// purchases, and answers every purchase flow as cancelled by the user (USER_CANCELED, nothing paid).
// Acknowledge is accepted. Only a test's own call to BillingStandIn.recordPurchaseForTest puts a
// purchase in; the app never does. Query answers go to the listener on the caller's thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
        public static final int NETWORK_ERROR = 12;

        private BillingResponseCode() {
        }
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";
        public static final String PRODUCT_DETAILS = "fff";

        private FeatureType() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Setup is reported OK without binding to any service, so onBillingServiceDisconnected is
     * never called here; Play Billing binds to the Play Store's service and can report a failed
     * setup or a later disconnect.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        BillingStandIn.register(this);
        mainHandler.post(() -> stateListener.onBillingSetupFinished(
                BillingResult.of(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
        BillingStandIn.unregister(this);
    }

    public BillingResult isFeatureSupported(String feature) {
        if (!ready) {
            return disconnected();
        }
        if (FeatureType.PRODUCT_DETAILS.equals(feature) || FeatureType.SUBSCRIPTIONS.equals(feature)) {
            return BillingResult.of(BillingResponseCode.OK, "");
        }
        // Any other feature is answered FEATURE_NOT_SUPPORTED here, whereas Play Billing answers
        // each feature by what the installed Play Store supports.
        return BillingResult.of(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Unknown feature " + feature);
    }

    /** The flow "opens" (OK), then the user cancels it: USER_CANCELED reaches the listener, unpaid. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid activity.");
        }
        mainHandler.post(() -> listener.onPurchasesUpdated(
                BillingResult.of(BillingResponseCode.USER_CANCELED, "User canceled."), null));
        return BillingResult.of(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        if (!ready) {
            responseListener.onAcknowledgePurchaseResponse(disconnected());
            return;
        }
        boolean known = BillingStandIn.acknowledge(params.getPurchaseToken());
        responseListener.onAcknowledgePurchaseResponse(known
                ? BillingResult.of(BillingResponseCode.OK, "")
                : BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase token."));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (!ready) {
            responseListener.onProductDetailsResponse(disconnected(), new ArrayList<>());
            return;
        }
        // Every id asked for gets details here, even one no product is set up for; Play Billing
        // leaves unknown ids out of the list.
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            details.add(new ProductDetails(product.getProductId(), product.getProductType(),
                    BillingStandIn.PRICE_MICROS, BillingStandIn.CURRENCY));
        }
        responseListener.onProductDetailsResponse(BillingResult.of(BillingResponseCode.OK, ""), details);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        if (!ready) {
            responseListener.onQueryPurchasesResponse(disconnected(), new ArrayList<>());
            return;
        }
        responseListener.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.OK, ""),
                BillingStandIn.purchasesOfType(params.getProductType()));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        if (!ready) {
            responseListener.onSkuDetailsResponse(disconnected(), null);
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            details.add(BillingStandIn.skuDetails(sku, params.getSkuType()));
        }
        responseListener.onSkuDetailsResponse(BillingResult.of(BillingResponseCode.OK, ""), details);
    }

    void deliverPurchases(List<Purchase> purchases) {
        mainHandler.post(() -> listener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.OK, ""), purchases));
    }

    Context getContext() {
        return context;
    }

    private static BillingResult disconnected() {
        return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Nothing is recorded, and build() does not require this call, unlike Play Billing, whose
         * build() throws when pending purchases were not enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(context, listener);
        }
    }
}

// Part of the stand-in for Play Billing (not the real SDK): the one place a purchase can come from.
// The stand-in BillingClient holds no purchases of its own and never records one; only a test calls
// recordPurchaseForTest, which stores the purchase (then queryPurchasesAsync returns it) and delivers it
// to every connected client's PurchasesUpdatedListener. The app never calls this class's test hooks.
package com.android.billingclient.api;

import androidx.annotation.VisibleForTesting;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BillingStandIn {
    /** The plain price every product and SKU is answered with: 4.99 USD. */
    public static final long PRICE_MICROS = 4_990_000L;
    public static final String CURRENCY = "USD";

    private static final List<JSONObject> purchases = new ArrayList<>();
    private static final List<BillingClient> clients = new CopyOnWriteArrayList<>();
    private static int nextOrder = 1;

    private BillingStandIn() {
    }

    /**
     * For tests only: records a purchase of productId (productType "inapp" or "subs"), unacknowledged,
     * and delivers it to the connected clients' listeners. Returns it.
     */
    @VisibleForTesting
    public static Purchase recordPurchaseForTest(String productId, String productType) {
        JSONObject json = new JSONObject();
        Purchase purchase;
        synchronized (purchases) {
            int order = nextOrder++;
            try {
                json.put("orderId", "GPA.TEST-" + order);
                json.put("productId", productId);
                json.put("type", productType);
                json.put("purchaseTime", System.currentTimeMillis());
                json.put("purchaseState", 0);
                json.put("purchaseToken", "test-token-" + order + "-" + productId);
                json.put("quantity", 1);
                json.put("acknowledged", false);
                purchase = new Purchase(json.toString(), "");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            purchases.add(json);
        }
        List<Purchase> delivered = new ArrayList<>();
        delivered.add(purchase);
        for (BillingClient client : clients) {
            client.deliverPurchases(delivered);
        }
        return purchase;
    }

    /** For tests only: forgets every recorded purchase. */
    @VisibleForTesting
    public static void clearForTest() {
        synchronized (purchases) {
            purchases.clear();
        }
    }

    /** For tests only: whether the app acknowledged the recorded purchase with this token. */
    @VisibleForTesting
    public static boolean isAcknowledgedForTest(String purchaseToken) {
        synchronized (purchases) {
            for (JSONObject json : purchases) {
                if (json.optString("purchaseToken").equals(purchaseToken)) {
                    return json.optBoolean("acknowledged");
                }
            }
        }
        return false;
    }

    static void register(BillingClient client) {
        if (!clients.contains(client)) {
            clients.add(client);
        }
    }

    static void unregister(BillingClient client) {
        clients.remove(client);
    }

    static List<Purchase> purchasesOfType(String productType) {
        List<Purchase> result = new ArrayList<>();
        synchronized (purchases) {
            for (JSONObject json : purchases) {
                if (productType.equals(json.optString("type"))) {
                    try {
                        result.add(new Purchase(json.toString(), ""));
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return result;
    }

    static boolean acknowledge(String purchaseToken) {
        synchronized (purchases) {
            for (Iterator<JSONObject> it = purchases.iterator(); it.hasNext(); ) {
                JSONObject json = it.next();
                if (json.optString("purchaseToken").equals(purchaseToken)) {
                    try {
                        json.put("acknowledged", true);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    static SkuDetails skuDetails(String sku, String type) {
        JSONObject json = new JSONObject();
        try {
            json.put("productId", sku);
            json.put("type", type);
            json.put("title", sku);
            json.put("description", "");
            json.put("price", formatPrice(PRICE_MICROS, CURRENCY));
            json.put("price_amount_micros", PRICE_MICROS);
            json.put("price_currency_code", CURRENCY);
            if (BillingClient.ProductType.SUBS.equals(type)) {
                json.put("subscriptionPeriod", "P1M");
            }
            return new SkuDetails(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static String formatPrice(long micros, String currency) {
        String symbol = Currency.getInstance(currency).getSymbol(Locale.US);
        return String.format(Locale.US, "%s%.2f", symbol, micros / 1_000_000.0);
    }
}

package ads.mediation;

/**
 * Holds one bid: price, ad id and callback, all fixed at construction.
 */
public final class BidResult {

    public final double price;
    public final String adId;
    public final AdEventListener callback;

    public BidResult(double price, String adId, com.facebook.internal.g_2 callback) {
        this.price = price;
        this.adId  = adId;
        this.callback = callback;
    }
}

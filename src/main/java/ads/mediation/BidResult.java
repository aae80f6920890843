package ads.mediation;

/**
 * Holds one bid: price, ad id and callback, all fixed at construction.
 */
public final class BidResult {

    public final double price;
    public final String adId;
    public final AdEventListener callback;

    /** The notifier told whether the bid won (a com.facebook.internal.g_2). */
    public final AdEventListener getNotifier() {
        return callback;
    }

    /** The network that made the bid: the bidder's network id, or Pangle for a Pangle ad. */
    public final int getSourcePlatform() {
        if (callback instanceof com.facebook.internal.g_2) {
            Object payload = ((com.facebook.internal.g_2) callback).u;
            if (payload instanceof BidInfo) {
                try {
                    return Integer.parseInt(((BidInfo) payload).getNetworkId());
                } catch (Exception e) {
                    return 0;
                }
            }
            if (payload instanceof com.bytedance.sdk.openadsdk.api.PAGStandInAd) return 6;
        }
        return 0;
    }

    public BidResult(double price, String adId, com.facebook.internal.g_2 callback) {
        this.price = price;
        this.adId  = adId;
        this.callback = callback;
    }
}

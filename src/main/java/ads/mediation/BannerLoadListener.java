/*
 * Handles a Pangle banner load for BannerLoader. On success it reads a price from the ad's media
 * extra info, records it and attaches a BidResult to the pending offer, then stores the ad and
 * calls onLoadStatistic; errors go straight to the loader's onError. The offer is read from the
 * shared Ref when the callback runs, so whatever it holds at that moment receives the bid.
 */
package ads.mediation;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;

import app.adinfo.AdOfferItem;
import kotlin.jvm.internal.Ref;

public final class BannerLoadListener implements PAGBannerAdLoadListener {
    public final BannerLoader loader;
    public final Ref.ObjectRef offerRef;

    /**
     * The string argument is not kept.
     */
    public BannerLoadListener(String str, BannerLoader bannerLoader, Ref.ObjectRef imageResult) {
        this.loader = bannerLoader;
        this.offerRef = imageResult;
    }

    @Override
    public final void onAdLoaded(PAGBannerAd pAGBannerAd) {
        AdOfferItem adOfferItem = (AdOfferItem) this.offerRef.element;
        BannerLoader bannerLoader = this.loader;
        if (pAGBannerAd != null && pAGBannerAd.getMediaExtraInfo() != null) {
            double price = 0.0d;
            Double d = 0.0d;
            try {
                // A missing entry gives null and is skipped; a value that is not a Double throws
                // ClassCastException, which is caught, so price stays 0.
                d = (Double) pAGBannerAd.getMediaExtraInfo().get("price");
            } catch (Exception unused) {
            }
            if (d != null) {
                price = d;
            }
            // Prices below 1e-10 count as absent: nothing is recorded and the offer keeps its
            // previous bid result.
            if (!(price < 1.0E-10d)) {
                bannerLoader.recordPrice(price);
                if (adOfferItem != null) {
                    adOfferItem.bidResult = new BidResult(price, "", new com.facebook.internal.g_2(pAGBannerAd, 7));
                }
            }
        }
        // Runs for a null ad as well, so onLoadStatistic is reached whatever arrived.
        bannerLoader.bannerAd = pAGBannerAd;
        bannerLoader.onLoadStatistic();
    }

    @Override
    public final void onError(int i, String str) {
        this.loader.onError(i, str);
    }
}

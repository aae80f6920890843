/*
 * Handles a Pangle rewarded ad load. A positive price from the ad's media extra info is set on the
 * RewardAdController and, when the holder contains an AdOfferItem, wrapped in a BidResult. The ad
 * is then stored and reported as loaded. Load errors are passed through unchanged.
 */
package ads.mediation;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;

import app.adinfo.AdOfferItem;
import kotlin.jvm.internal.Ref;

public final class PangleRewardedLoadListener implements PAGRewardedAdLoadListener {
    public  final RewardAdController loader;

    public  final Ref.ObjectRef owner;

    public PangleRewardedLoadListener(String str, RewardAdController loader, Ref.ObjectRef owner) {
        this.loader = loader;
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        PAGRewardedAd pAGRewardedAd = (PAGRewardedAd) obj;
        AdOfferItem offerItem = (AdOfferItem) owner.element;
        RewardAdController loader = this.loader;

        if (pAGRewardedAd != null && pAGRewardedAd.getMediaExtraInfo() != null) {
            Double priceValue = null;
            double price = 0.0;
            try {
                // No "price" key means 0, and a non-Double value throws a ClassCastException that
                // is caught and turned into 0.
                priceValue = (Double) pAGRewardedAd.getMediaExtraInfo().get("price");
            } catch (Exception ignored) {
                priceValue = 0.0d;
            }
            if (priceValue != null) {
                price = priceValue;
            }
            // A price under 1e-10 leaves the controller's price and the offer item untouched.
            if (!(price < 1.0E-10d)) {
                loader.setPrice(price);
                if (offerItem != null) {
                    offerItem.bidResult = new BidResult(price, "", new com.facebook.internal.g_2(pAGRewardedAd, 13));
                }
            }
        }
        // Store-then-notify runs on every success callback, so onLoaded sees the new ad even if no
        // price was found.
        loader.adObject = pAGRewardedAd;
        loader.onLoaded();
    }

    @Override
    public final void onError(int i, String str) {
        loader.onLoadFailed(i, str);
    }
}

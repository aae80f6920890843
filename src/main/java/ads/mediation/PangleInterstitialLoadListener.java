/*
 * Handles the result of a Pangle interstitial load. On success it reads a price from the ad's
 * media extra info, sets it on the PangleInterstitialAd and, when the shared holder contains an
 * AdOfferItem, attaches a BidResult to that item. It then stores the ad and reports it loaded.
 * Errors go straight to onLoadFailed.
 */
package ads.mediation;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;

import app.adinfo.AdOfferItem;
import kotlin.jvm.internal.Ref;

public final class PangleInterstitialLoadListener implements PAGInterstitialAdLoadListener {
    public final PangleInterstitialAd loader;

    public  final Ref.ObjectRef owner;

    public PangleInterstitialLoadListener(String str, PangleInterstitialAd interstitialAdAdapter, Ref.ObjectRef adAssetHolder) {
        this.loader = interstitialAdAdapter;
        this.owner = adAssetHolder;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        PAGInterstitialAd pAGInterstitialAd = (PAGInterstitialAd) obj;
        // The holder is read when the callback fires, so whatever item it holds at that moment
        // receives the bid result.
        AdOfferItem offerItem = (AdOfferItem) owner.element;
        PangleInterstitialAd loader = this.loader;
        if (pAGInterstitialAd != null && pAGInterstitialAd.getMediaExtraInfo() != null) {
            Double priceValue = null;
            double price = 0.0;
            try {
                // A missing "price" key leaves the price at 0. A value that is not a Double
                // throws, is caught and is also treated as 0.
                priceValue = (Double) pAGInterstitialAd.getMediaExtraInfo().get("price");
            } catch (Exception ignored) {
                priceValue = 0.0d;
            }
            if (priceValue != null) {
                price = priceValue;
            }
            // Prices below 1e-10, including 0 and negatives, skip both setPrice and the BidResult,
            // so the loader keeps its earlier price.
            if (!(price < 1.0E-10d)) {
                loader.setPrice(price);
                if (offerItem != null) {
                    offerItem.bidResult = new BidResult(price, "", new com.facebook.internal.g_2(pAGInterstitialAd, 9));
                }
            }
        }

        // The ad is stored and onLoaded is called whatever the price outcome, even when the loaded
        // ad is null.
        loader.interstitialAd = pAGInterstitialAd;
        loader.onLoaded();
    }

    @Override
    public final void onError(int i, String str) {
        loader.onLoadFailed(i, str);
    }
}

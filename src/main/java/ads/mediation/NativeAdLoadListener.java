/*
 * Handles a Pangle native ad load for NativeAdAdapter2. When a price is present and positive it is
 * recorded and a BidResult is attached to the offer held in the shared Ref at callback time. A
 * null ad counts as no fill: it is still stored, then reported through onError(-1) instead of
 * onLoadStatistic.
 */
package ads.mediation;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;

import app.adinfo.AdOfferItem;
import kotlin.jvm.internal.Ref;

public final class NativeAdLoadListener implements PAGNativeAdLoadListener {
    public final NativeAdAdapter2 adapter;
    public final Ref.ObjectRef offerRef;

    public NativeAdLoadListener(String str, NativeAdAdapter2 nativeAdAdapter2, Ref.ObjectRef imageResult) {
        this.adapter = nativeAdAdapter2;
        this.offerRef = imageResult;
    }

    @Override
    public final void onAdLoaded(PAGNativeAd pAGNativeAd) {
        AdOfferItem adOfferItem = (AdOfferItem) this.offerRef.element;
        NativeAdAdapter2 nativeAdAdapter2 = this.adapter;
        if (pAGNativeAd != null && pAGNativeAd.getMediaExtraInfo() != null) {
            double price = 0.0d;
            Double d = 0.0d;
            try {
                // A missing entry gives null and is skipped; a non-Double value throws
                // ClassCastException, which is caught, leaving price at 0.
                d = (Double) pAGNativeAd.getMediaExtraInfo().get("price");
            } catch (Exception unused) {
            }
            if (d != null) {
                price = d;
            }
            // Prices below 1e-10 count as absent, so the offer keeps its previous bid result.
            if (!(price < 1.0E-10d)) {
                nativeAdAdapter2.recordPrice(price);
                if (adOfferItem != null) {
                    adOfferItem.bidResult = new BidResult(price, "", new com.facebook.internal.g_2(pAGNativeAd, 10));
                }
            }
        }
        // Assigned before the null check, so a no-fill result clears any earlier adObject.
        nativeAdAdapter2.adObject = pAGNativeAd;
        if (pAGNativeAd == null) {
            nativeAdAdapter2.onError(-1, "feedAdListener loaded success .but ad no fill ");
        } else {
            nativeAdAdapter2.onLoadStatistic();
        }
    }

    @Override
    public final void onError(int i, String str) {
        this.adapter.onError(i, str);
    }
}

/*
 * Receives the result of a Pangle app-open load and hands it to its PangleAppOpenAdapter. On
 * success it reads a "price" entry from the ad's media extra info. When that price is positive, it
 * reports the price and attaches a BidResult to the AdOfferItem shared through the ObjectRef. It
 * then stores the ad and signals success. Errors are forwarded with their code and message.
 */
package ads.mediation;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.facebook.internal.g_2;

import app.adinfo.AdOfferItem;
import kotlin.jvm.internal.Ref;

public final class AppOpenLoadListener implements PAGAppOpenAdLoadListener {
    public final PangleAppOpenAdapter controller;
    /**
     * This ObjectRef is shared with the caller, and element is read only when the load finishes,
     * so the caller's latest value is used.
     */
    public final Ref.ObjectRef holder;

    public AppOpenLoadListener(String str, PangleAppOpenAdapter pangleAppOpenAdapter, Ref.ObjectRef imageResult) {
        controller = pangleAppOpenAdapter;
        holder = imageResult;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        PAGAppOpenAd pAGAppOpenAd = (PAGAppOpenAd) obj;
        AdOfferItem adOfferItem = (AdOfferItem) holder.element;
        PangleAppOpenAdapter pangleAppOpenAdapter = controller;
        double d = 0.0d;
        if (pAGAppOpenAd != null && pAGAppOpenAd.getMediaExtraInfo() != null) {
            try {
                // A non-Double value throws inside the try and is ignored, leaving the price at
                // 0.0.
                Double d2 = (Double) pAGAppOpenAd.getMediaExtraInfo().get("price");
                if (d2 != null) {
                    d = d2.doubleValue();
                }
            } catch (Exception unused) {
            }
            // Prices below 1e-10, including the 0.0 default, skip reporting; for example, 0.35 is
            // reported and wrapped in a BidResult with an empty string.
            if (!(d < 1.0E-10d)) {
                pangleAppOpenAdapter.reportPrice(d);
                if (adOfferItem != null) {
                    adOfferItem.bidResult = new BidResult(d, "", new g_2(pAGAppOpenAd, 5));
                }
            }
        }
        // Runs whether or not a price was found, so every loaded ad reaches the adapter.
        pangleAppOpenAdapter.appOpenAd = pAGAppOpenAd;
        pangleAppOpenAdapter.onLoadSuccess();
    }

    @Override
    public final void onError(int i, String str) {
        controller.reportError(i, str);
    }
}

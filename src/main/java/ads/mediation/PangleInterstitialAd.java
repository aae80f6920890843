/*
 * Controller for a Pangle interstitial. loadAd requests an ad for pid and passes the AdOfferItem
 * found under "ad_info" in params to PangleInterstitialLoadListener. canShow shows interstitialAd
 * when both it and the activity are present, first marking shown and attaching an interaction
 * listener. destroy drops the ad, reset does nothing, and isNotReady always returns false.
 */
package ads.mediation;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;

import java.util.HashMap;

import app.adinfo.AdOfferItem;
import kotlin.jvm.internal.Ref;

public final class PangleInterstitialAd extends BaseAdController {
    public boolean shown;
    public PAGInterstitialAd interstitialAd;

    public PangleInterstitialAd(com.facebook.internal.g_2 manager) {
        super(manager);
    }

    @Override
    public void loadAd(String pid, HashMap params) {
        PAGInterstitialRequest request = new PAGInterstitialRequest();
        Ref.ObjectRef bidData = new Ref.ObjectRef();

        try {
            // A missing key, a value of another type or a null params map all leave
            // bidData.element null, because anything thrown here is swallowed.
            bidData.element = (AdOfferItem) params.get("ad_info");
        } catch (Throwable e) {
        }

        PAGInterstitialAd.loadAd(pid, request, new PangleInterstitialLoadListener(pid, this, bidData));
    }

    @Override
    public boolean canShow(Activity act) {
        // Returns false when there is no ad or no activity, and shown is left unchanged.
        if (this.interstitialAd != null && act != null) {
            this.shown = true;
            PAGInterstitialAd i = this.interstitialAd;
            if (i != null) {
                // The interaction listener is attached before show is called, so it is in place
                // for that show.
                i.setAdInteractionListener(new com.facebook.internal.g_2(this, 8));
            }

            PAGInterstitialAd a = this.interstitialAd;
            if (a != null) {
                a.show(act);
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void destroy() {
        this.interstitialAd = null;
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean isNotReady() {
        return false;
    }
}

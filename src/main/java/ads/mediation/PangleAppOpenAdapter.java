/*
 * Loads and shows a PAGAppOpenAd for a placement id. loadAd passes the placement, this adapter and
 * a Ref holding the slot's AdOfferItem to AppOpenLoadListener. canShow works only once appOpenAd
 * is set, and destroy clears it again.
 */
package ads.mediation;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;

import java.util.HashMap;

import kotlin.jvm.internal.Ref;
import app.adinfo.AdOfferItem;

public final class PangleAppOpenAdapter extends BaseAdController {
    public PAGAppOpenAd appOpenAd;
    public PangleAppOpenAdapter(com.facebook.internal.g_2 listener) {
        super(listener);
    }



    @Override
    public void loadAd(String placementId, HashMap map) {
        Ref.ObjectRef imageResult = new Ref.ObjectRef();

        try {
            // A missing "ad_info" key leaves element null. A value of another type throws
            // ClassCastException, which is caught, so element stays null and the load still
            // starts.
            imageResult.element = (AdOfferItem) map.get("ad_info");
        } catch (Throwable ignored) {
        }

        PAGAppOpenRequest request = new PAGAppOpenRequest();
        // The request timeout is fixed at 25000 for every load.
        request.setTimeout(25000);

        PAGAppOpenAd.loadAd(placementId, request, new AppOpenLoadListener(placementId, this, imageResult));
    }

    @Override
    public void reset() {

    }

    @Override
    public boolean canShow(Activity activity) {
        PAGAppOpenAd pagAppOpenAd = this.appOpenAd;

        // Returns false without side effects when no ad is held or no activity is given.
        if (pagAppOpenAd == null || activity == null) {
            return false;
        } else {
            pagAppOpenAd.setAdInteractionListener(new com.facebook.internal.g_2(this, 4));
            PAGAppOpenAd pagAppOpenAd2 = this.appOpenAd;
            if (pagAppOpenAd2 != null) {
                pagAppOpenAd2.show(activity);
            }
            return true;
        }
    }

    @Override
    public void destroy() {
        this.appOpenAd = null;
    }

    @Override
    public boolean isNotReady() {
        // Always reports ready, so the loaders' isExpired never releases this adapter for being
        // not ready, only for expiry.
        return false;
    }
}

/*
 * Loads an ad for one offer slot by choosing a BaseAdController from the slot's type and starting
 * its load with the slot's placement id. The controller is kept in adapter so show and isExpired
 * can reach it. show destroys it and clears both adapter and callback. isExpired both answers and
 * acts: when the slot has expired, or the controller is missing or reports not ready, it calls
 * show to release everything and returns true.
 */
package ads.mediation;

import java.util.HashMap;

import app.adinfo.AdOfferItem;

public final class AdSourceLoader extends BaseAd {
    public BaseAdController adapter ;


    public AdSourceLoader(AdOfferItem adSlot, double score, com.bumptech.glide.manager.r_2 callback) {
        super(adSlot, score, callback);
        this.adapter = null;
    }

    @Override
    public void load(HashMap params) {
        AdOfferItem adSlot = this.adSlot;
        // A null slot counts as type 0, which falls to the default AppOpenLoader branch.
        int adType = adSlot !=null ? adSlot.type : 0;
        com.facebook.internal.g_2 listener = new com.facebook.internal.g_2(this, 2);

        // pick the adapter for the network type of the slot
        BaseAdController baseAd;
        switch (adType) {
            case 4:
                baseAd = new AppOpenLoader(listener);
                break;
            case 6:
                baseAd = new PangleAppOpenAdapter(listener);
                break;
            case 22:
                baseAd = new TradPlusSplashAdapter(listener);
                break;
            case 26:
                baseAd = new SplashAdAdapter(listener);
                break;
            default:
                baseAd = new AppOpenLoader(listener);
                break;
        }
        this.adapter = baseAd;
        // A null slot or a null placementId both become the empty string, so loadAd never receives
        // null.
        String placementId = (adSlot == null || (placementId = adSlot.placementId) == null) ? "" : placementId;
        baseAd.loadAd(placementId, params);
    }

    @Override
    public void show() {
        BaseAdController baseAdController = this.adapter;
        if (baseAdController != null) {
            baseAdController.destroy();
        }
        this.adapter = null;
        this.callback = null;
    }

    @Override
    public boolean isExpired() {
        boolean expired = super.isExpired();

        if(expired){
            BaseAdController baseAd = this.adapter;
            if(baseAd != null){
                // The controller is reset first, and show below then destroys it.
                baseAd.reset();
            }
        }

        boolean touchy = true;
        if(!expired){
            BaseAdController baseAd2 = this.adapter;
            // Example: the slot has not expired, adapter is set and isNotReady is false, so touchy
            // becomes false, nothing is released and the method returns false.
            if (baseAd2 != null ? !baseAd2.isNotReady() : false) {
                touchy = false;
            }
        }

        if(touchy){
            show();
        }
        return touchy;
    }
}

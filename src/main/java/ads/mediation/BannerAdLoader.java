/*
 * Builds a banner for one offer slot. The slot type picks the BaseAdController, and the slot's
 * banner type is added to the caller's params under "type_banner". showAd is then called with
 * those params, the placement id and the slot's autoShow flag. Teardown and expiry work as in
 * AdSourceLoader: show destroys the controller and clears adapter and callback, and isExpired
 * releases it when the slot has expired or the controller is missing or not ready.
 */
package ads.mediation;

import java.util.HashMap;

import app.adinfo.AdOfferItem;

public final class BannerAdLoader extends BaseAd {
   public BaseAdController adapter ;


    public BannerAdLoader(AdOfferItem adSlot, double score, com.bumptech.glide.manager.r_2 callback) {
        super(adSlot, score, callback);
        this.adapter = null;
    }


    @Override
    public void load(HashMap params) {
        AdOfferItem adSlot = this.adSlot;
        // A null slot counts as type 0 and gets the default BannerAdAdapter, the same class that
        // type 11 gets.
        int adType = adSlot !=null ? adSlot.type : 0;
        androidx.datastore.preferences.protobuf.l_2 listener = new androidx.datastore.preferences.protobuf.l_2(this);

        // pick the adapter for the network type of the slot
        BaseAdController baseAd;
        switch (adType) {
            case 4:
                baseAd = new BannerAdapter2(listener);
                break;
            case 6:
                baseAd = new BannerLoader(listener);
                break;
            case 11:
                baseAd = new BannerAdAdapter(listener);
                break;
            case 22:
                baseAd = new TpBannerAd(listener);
                break;
            case 26:
                baseAd = new TopOnBannerAd(listener);
                break;
            default:
                baseAd = new BannerAdAdapter(listener);
                break;
        }
        this.adapter = baseAd;
        // params is changed in place, so the caller's map holds "type_banner" after load, with 0
        // for a null slot. params must not be null.
        params.put("type_banner", adSlot != null ? adSlot.bannerType : 0);
        // Stays the empty string when the slot or its placementId is null.
        String placementId = "";
        if (adSlot != null) {
            String slotPlacementId = adSlot.placementId;
            if (slotPlacementId != null) {
                placementId = slotPlacementId;
            }
        }
        // Loading and showing start in this one call; with a null slot, autoShow is false.
        baseAd.showAd(params, placementId, adSlot != null ? adSlot.autoShow : false);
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
            // stays false and the banner is kept.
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

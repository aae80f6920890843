/*
 * Native ad that picks a controller from the slot's platform and loads it with the slot's unit id.
 * load wraps this ad in a g_2 callback and keeps the controller in adapter. show destroys that
 * controller and clears both adapter and callback. isExpired resets an expired controller, then
 * calls show whenever the ad is expired or its controller is not ready.
 */
package ads.mediation;

import java.util.HashMap;

import app.adinfo.AdOfferItem;

public final class NativeAd2 extends BaseAd {
    public BaseAdController adapter;

    public NativeAd2(AdOfferItem slot, double price, com.bumptech.glide.manager.r_2 listener) {
        super(slot, price, listener);
    }

    @Override
    public void load(HashMap params) {
        AdOfferItem adSlot = this.adSlot;
        // A null slot gives platform 0, which falls to the default controller, and an empty unit
        // id.
        int type = 0;
        if (adSlot != null) {
            type = adSlot.platform;
        }

        com.facebook.internal.g_2 callback = new com.facebook.internal.g_2(this, 1);
        // pick the adapter by the slot's network type
        BaseAdController controller;
        // 4 maps to AdSlot, 6 to NativeAdAdapter2(1), 22 to NativeAdAdapter2(2), 26 to
        // NativeAdAdapter, and 11 or any other value to NativeAdAdapter2(0).
        switch (type) {
            case 4:
                controller = new AdSlot(callback);
                break;
            case 6:
                controller = new NativeAdAdapter2(1, callback);
                break;
            case 11:
                controller = new NativeAdAdapter2(0, callback);
                break;
            case 22:
                controller = new NativeAdAdapter2(2, callback);
                break;
            case 26:
                controller = new NativeAdAdapter(callback);
                break;
            default:
                controller = new NativeAdAdapter2(0, callback);
        }

        // Stored before loadAd runs, so show and isExpired can reach the controller while it is
        // still loading.
        this.adapter = controller;
        String unitId;
        if (adSlot == null || (unitId = adSlot.unitId) == null) {
            unitId = "";
        }

        controller.loadAd(unitId, params);
    }

    @Override
    public void show() {
        // Tears the ad down rather than displaying it; afterwards adapter is null, so a later
        // isExpired returns true.
        BaseAdController current = this.adapter;
        if (current != null) {
            current.destroy();
        }

        this.adapter = null;
        this.callback = null;
    }

    @Override
    public boolean isExpired() {
        // Examples: if expired, the controller is reset and the result is true. If not expired but
        // the controller is missing or not ready, the result is also true. Only an unexpired ad
        // with a ready controller returns false; every true result runs show().
        boolean expired = super.isExpired();
        if (expired) {
            BaseAdController current = this.adapter;
            if (current != null) {
                current.reset();
            }
        }

        boolean result = true;
        if (!expired) {
            BaseAdController current = this.adapter;
            if (current != null && !current.isNotReady()) {
                result = false;
            }
        }

        if (result) {
            this.show();
        }

        return result;
    }
}

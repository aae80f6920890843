/*
 * BaseAd that picks an interstitial adapter by the slot's kind, creates it with a new callback
 * bound to this loader, and starts its load. isExpired also counts a missing or not-ready adapter
 * as expired. Any expiry calls show, which here destroys the adapter and clears both
 * currentAdapter and callback.
 */
package ads.mediation;

import java.util.HashMap;

import app.adinfo.AdOfferItem;

public class BidInterstitialLoader extends BaseAd {
    public BaseAdController currentAdapter;

    public BidInterstitialLoader(AdOfferItem ad, double price, com.bumptech.glide.manager.r_2 listener) {
        super(ad, price, listener);
    }

    @Override
    public boolean isExpired() {
        boolean expired = super.isExpired();
        if (expired) {
            if (currentAdapter != null) {
                currentAdapter.reset();
            }
        }

        boolean result = expired;
        if (!result) {
            BaseAdController c = currentAdapter;
            // When the base rule says not expired, the result is still expired if no adapter
            // exists or the adapter reports isNotReady.
            result = (c != null ? !c.isNotReady() : false) ? false : true;
        }

        if (result) {
            // Because show tears the loader down, every isExpired call that finds it expired
            // leaves it without an adapter or callback.
            show();
        }

        return result;
    }

    @Override
    public void load(HashMap extra) {
        // A null slot gives kind 0, which falls to the default branch.
        int adType = adSlot == null ? 0 : adSlot.kind;

        int code = 12;
        com.facebook.internal.g_2 loadCallback = new com.facebook.internal.g_2(this, code);
        switch (adType) {
            case 4:
                currentAdapter = new AdMobInterstitialAdapter(loadCallback);
                break;
            case 6:
                currentAdapter = new PangleInterstitialAd(loadCallback);
                break;
            case 11:
                currentAdapter = new InterstitialAdWrapper(0, loadCallback);
                break;
            case 22:
                currentAdapter = new InterstitialAdWrapper(1, loadCallback);
                break;
            case 26:
                currentAdapter = new AnythinkInterstitialAd(loadCallback);
                break;
            default:
                // Unknown kinds, including 0, use InterstitialAdWrapper type 0, the same as kind
                // 11.
                currentAdapter = new InterstitialAdWrapper(0, loadCallback);
        }

        String unitId;
        if (adSlot == null || (unitId = adSlot.unitId) == null) {
            // A missing slot or unit id loads with an empty id rather than null.
            unitId = "";
        }
        currentAdapter.loadAd(unitId, extra);
    }

    @Override
    public void show() {
        BaseAdController c = currentAdapter;
        if (c != null) {
            c.destroy();
        }
        currentAdapter = null;
        callback = null;
    }
}

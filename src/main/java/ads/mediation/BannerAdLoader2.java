/*
 * Keeps one ATRewardVideoAd per controller. On the first loadAd that has a context, it builds the
 * ad for the placement, attaches a status listener and an ad listener, and calls load. Later calls
 * reuse that instance and call load again. Whenever the ad is found not ready, and on every reset,
 * the placement is removed from AnythinkSdkAdapter.loadedPlacements if d_2.a(26) yields that
 * adapter. destroy detaches the listener and drops the ad, so the next loadAd builds a new one.
 */
package ads.mediation;

import android.content.Context;

import app.ads.bridge.DispatchHolder;

import com.anythink.rewardvideo.api.ATRewardVideoAd;

import java.util.HashMap;

import kotlin.Unit;

import app.core.AppContextHolder;

public final class BannerAdLoader2 extends BaseAdController {
    /**
     * Null until the first loadAd that has a context, and null again after destroy.
     */
    public ATRewardVideoAd rewardAd;
    public double price;
    /**
     * Set from unit at the start of each loadAd; it is the key removed from loadedPlacements.
     */
    public String placementId = "";

    public BannerAdLoader2(com.facebook.internal.g_2 adManager) {
        super(adManager);
    }

    @Override
    public void loadAd(String unit, HashMap params) {
        this.placementId = unit;
        // With no application context nothing is built, loaded stays null, and -10008
        // "ERROR_LOAD_NULL" is reported.
        Context ctx = AppContextHolder.getContext();
        Unit loaded;
        if (ctx != null) {
            ATRewardVideoAd current = this.rewardAd;
            if (current == null) {
                // If the freshly built ad is not already ready, the placement is removed from
                // loadedPlacements before load is called.
                if (!(this.rewardAd = new ATRewardVideoAd(ctx, this.placementId)).isAdReady()) {
                    BaseAdLoader loader = com.bumptech.glide.d_2.a(26);
                    if (loader instanceof AnythinkSdkAdapter) {
                        ((AnythinkSdkAdapter) loader).loadedPlacements.remove(this.placementId);
                    }
                }

                // Both listeners are attached only when a new ad is built, so a reused instance
                // keeps the listeners from its first load.
                ATRewardVideoAd statusTarget = this.rewardAd;
                if (statusTarget != null) {
                    statusTarget.setAdSourceStatusListener(new AdSourceStatusListener(this, unit, 4));
                }

                ATRewardVideoAd listenerTarget = this.rewardAd;
                if (listenerTarget != null) {
                    listenerTarget.setAdListener(new DispatchHolder(7, this, unit));
                }
            } else if (!current.isAdReady()) {
                BaseAdLoader loader = com.bumptech.glide.d_2.a(26);
                if (loader instanceof AnythinkSdkAdapter) {
                    ((AnythinkSdkAdapter) loader).loadedPlacements.remove(this.placementId);
                }
            }

            // loaded becomes Unit only when load() is actually called; every other path leaves it
            // null and reports the load error.
            ATRewardVideoAd it = this.rewardAd;
            if (it != null) {
                it.load();
                loaded = Unit.INSTANCE;
            } else {
                loaded = null;
            }
        } else {
            loaded = null;
        }

        if (loaded == null) {
            this.reportLoadError(-10008, "ERROR_LOAD_NULL");
        }
    }

    @Override
    public boolean isNotReady() {
        ATRewardVideoAd current = this.rewardAd;
        boolean notReady = true;
        if (current != null && !current.isAdReady()) {
            BaseAdLoader loader = com.bumptech.glide.d_2.a(26);
            if (loader instanceof AnythinkSdkAdapter) {
                ((AnythinkSdkAdapter) loader).loadedPlacements.remove(this.placementId);
            }
        }

        ATRewardVideoAd it = this.rewardAd;
        return it != null && it.isAdReady() ? false : notReady;
    }

    @Override
    public void reset() {
        // Runs the base clearState first, then drops this placement from loadedPlacements; the
        // rewardAd instance itself is kept.
        this.clearState();
        BaseAdLoader loader = com.bumptech.glide.d_2.a(26);
        if (loader instanceof AnythinkSdkAdapter) {
            ((AnythinkSdkAdapter) loader).loadedPlacements.remove(this.placementId);
        }

    }

    @Override
    public void destroy() {
        // Detaches the ad listener and then drops the instance; the loadedPlacements entry is not
        // touched here.
        ATRewardVideoAd current = this.rewardAd;
        if (current != null) {
            current.setAdListener(null);
        }

        this.rewardAd = null;
    }
}

/*
 * Wraps a single ATInterstitial for one placement id: loadAd creates it on first use, attaches
 * listeners and starts a load, canShow shows it when ready, and destroy drops it. Whenever the ad
 * turns out not ready, is shown or is reset, adUnitId is removed from the loadedPlacements set of
 * the loader obtained from d_2.a(26), if that loader is an AnythinkSdkAdapter. loadAd must run
 * before canShow, because until then interstitialAd is null and canShow returns false.
 */
package ads.mediation;

import android.app.Activity;
import android.content.Context;

import com.anythink.interstitial.api.ATInterstitial;

import java.util.HashMap;

import app.ads.bridge.DispatchHolder;
import app.core.AppContextHolder;
import kotlin.Unit;

public final class AnythinkInterstitialAd extends BaseAdController {

    /**
     * Null until the first loadAd and again after destroy, so every method null-checks it before
     * use.
     */
    public ATInterstitial interstitialAd;
    public double price;

    /**
     * Set by loadAd and used as the key removed from loadedPlacements.
     */
    public String adUnitId = "";

    /**
     * Returns true when there is no ad or the SDK reports it not ready. Only the case of an
     * existing but unready ad also removes the placement from the loaded set; a null ad returns
     * true without touching it.
     */
    @Override
    public final boolean isNotReady() {
        ATInterstitial aTInterstitial = this.interstitialAd;
        if ((aTInterstitial != null && !aTInterstitial.isAdReady() ? 1 : 0) != 0) {
            BaseAdLoader adLoader = com.bumptech.glide.d_2.a(26);
            if (adLoader instanceof AnythinkSdkAdapter) {
                ((AnythinkSdkAdapter) adLoader).loadedPlacements.remove(this.adUnitId);
            }
        }
        ATInterstitial aTInterstitial2 = this.interstitialAd;
        return aTInterstitial2 == null || !aTInterstitial2.isAdReady();
    }

    @Override
    public final void loadAd(String str, HashMap hashMap) {
        Unit unit;
        // Stored before the context check, so later removals use this placement even when the load
        // fails.
        this.adUnitId = str;
        Context context = AppContextHolder.getContext();
        if (context != null) {
            ATInterstitial current = this.interstitialAd;
            if (current == null) {
                // The SDK object and its listeners are set up only on the first call; later calls
                // reuse that object, even if str differs, and only adUnitId changes.
                if (!(this.interstitialAd = new ATInterstitial(context, str)).isAdReady()) {
                    BaseAdLoader adLoader = com.bumptech.glide.d_2.a(26);
                    if (adLoader instanceof AnythinkSdkAdapter) {
                        ((AnythinkSdkAdapter) adLoader).loadedPlacements.remove(this.adUnitId);
                    }
                }
                ATInterstitial aTInterstitial2 = this.interstitialAd;
                if (aTInterstitial2 != null) {
                    aTInterstitial2.setAdSourceStatusListener(new AdSourceStatusListener(this, str, 2));
                }
                ATInterstitial aTInterstitial3 = this.interstitialAd;
                if (aTInterstitial3 != null) {
                    aTInterstitial3.setAdListener(new DispatchHolder(5, this, str));
                }
            } else if (!current.isAdReady()) {
                BaseAdLoader adLoader2 = com.bumptech.glide.d_2.a(26);
                if (adLoader2 instanceof AnythinkSdkAdapter) {
                    ((AnythinkSdkAdapter) adLoader2).loadedPlacements.remove(this.adUnitId);
                }
            }
            ATInterstitial aTInterstitial5 = this.interstitialAd;
            if (aTInterstitial5 != null) {
                // load() runs for a new or a reused ad alike; unit marks that a load was started.
                aTInterstitial5.load();
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
        } else {
            unit = null;
        }
        // Covers both a missing context and a missing ad object, reported as ERROR_LOAD_NULL
        // (-10008).
        if (unit == null) {
            onError(-10008, "ERROR_LOAD_NULL");
        }
    }

    /**
     * Timers are cancelled and the placement leaves the loaded set before the readiness check, so
     * a false return still consumes the placement. Returns true once show has been called.
     */
    @Override
    public final boolean canShow(Activity activity) {
        cancelTimers();
        BaseAdLoader adLoader = com.bumptech.glide.d_2.a(26);
        if (adLoader instanceof AnythinkSdkAdapter) {
            ((AnythinkSdkAdapter) adLoader).loadedPlacements.remove(this.adUnitId);
        }
        ATInterstitial aTInterstitial = this.interstitialAd;
        if (aTInterstitial != null && aTInterstitial.isAdReady()) {
            ATInterstitial aTInterstitial2 = this.interstitialAd;
            if (aTInterstitial2 != null) {
                aTInterstitial2.show(activity);
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the listener set in loadAd and drops the SDK object, so the next loadAd builds a new
     * one; unlike reset it leaves loadedPlacements as it is.
     */
    @Override
    public final void destroy() {
        ATInterstitial aTInterstitial = this.interstitialAd;
        if (aTInterstitial != null) {
            aTInterstitial.setAdListener(null);
        }
        this.interstitialAd = null;
    }

    /**
     * Same cleanup as the start of canShow, without showing anything.
     */
    @Override
    public final void reset() {
        cancelTimers();
        BaseAdLoader adLoader = com.bumptech.glide.d_2.a(26);
        if (adLoader instanceof AnythinkSdkAdapter) {
            ((AnythinkSdkAdapter) adLoader).loadedPlacements.remove(this.adUnitId);
        }
    }

    public AnythinkInterstitialAd(com.facebook.internal.g_2 config) {
        super(config);
    }
}

/*
 * One interstitial adapter for two SDKs chosen by adType: type 0 drives a Facebook Audience
 * Network InterstitialAd, and any other type a TradPlus TPInterstitial, both held in the untyped
 * adObject. Every override branches on adType and casts adObject to match, so adType is final. On
 * the TradPlus path, the map loadAd either launches AdCacheLoadJob or calls the string loadAd,
 * which creates or reuses the TPInterstitial and starts it. A not-ready TradPlus ad removes its
 * placement from the TradPlusAdapter's initCallbacks.
 */
package ads.mediation;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.tradplus.ads.open.interstitial.TPInterstitial;

import java.util.HashMap;

import app.adid.AdIdClient;
import app.ads.bridge.DispatchHolder;
import app.core.AppContextHolder;
import app.coroutines.AppDispatchers;
import app.launcher.CoroutineLauncher;

public class InterstitialAdWrapper extends BaseAdController {

    public final int adType;
    public String placementId;
    public Object adObject;

    public InterstitialAdWrapper(int type, com.facebook.internal.g_2 callback) {
        super(callback);

        placementId = "";
        adType = type;
    }

    public void removeFromCache() {
        // When the returned loader is not a TradPlusAdapter, or is null, nothing is removed.
        BaseAdLoader loader = com.bumptech.glide.d_2.a(22);
        if (loader instanceof TradPlusAdapter) {
            ((TradPlusAdapter) loader).initCallbacks.remove(placementId);
        }
    }

    @Override
    public void reset() {
        // Type 0 has nothing to clear; other types drop their placement from the init callbacks.
        if (adType != 0) {
            removeFromCache();
        }
    }

    @Override
    public boolean isNotReady() {
        if (adType == 0) {
            return adObject == null;
        }

        TPInterstitial ad = (TPInterstitial) adObject;
        if (ad != null) {
            // Checking readiness also clears the cached placement when the ad is not ready.
            if (!ad.isReady()) {
                removeFromCache();
            }

            TPInterstitial a = (TPInterstitial) adObject;
            // adObject is read again after removeFromCache; a null here counts as not ready.
            return !(a != null ? a.isReady() : false);
        }
        return true;
    }

    @Override
    public void destroy() {
        if (adType == 0) {
            InterstitialAd ad = (InterstitialAd) adObject;
            if (ad != null) {
                ad.destroy();
            }
            adObject = null;
        } else {
            TPInterstitial ad = (TPInterstitial) adObject;
            if (ad != null) {
                // The listener is detached before onDestroy, so the destroyed ad sends no further
                // events to this wrapper.
                ad.setAdListener(null);
            }

            TPInterstitial a = (TPInterstitial) adObject;
            if (a != null) {
                a.onDestroy();
            }
            adObject = null;
        }
    }

    @Override
    public boolean canShow(Activity activity) {
        if (adType == 0) {
            InterstitialAd ad = (InterstitialAd) adObject;
            // The Facebook ad is shown whenever it exists, with no readiness check.
            if (ad != null) {
                ad.show();
                return true;
            }
            return false;
        }

        TPInterstitial ad = (TPInterstitial) adObject;
        if (ad != null) {
            boolean ready = ad.isReady();
            // A TradPlus ad is shown only when isReady is true; false tells the caller nothing was
            // shown.
            if (ready) {
                TPInterstitial a = (TPInterstitial) adObject;
                if (a != null) {
                    a.showAd(activity, null);
                }
                return true;
            }
            return false;
        }
        return false;
    }

    public void loadAd(String id, String params) {
        placementId = id;
        boolean loaded = false;
        Context context = AppContextHolder.getContext();
        if (context != null) {
            // The TPInterstitial is built and wired only on the first load. Later calls reuse it
            // and only clear the cache when it is not ready.
            if (adObject == null) {
                adObject = new TPInterstitial(context, id);
                if (params != null) {
                    boolean blank = kotlin.text.StringsKt.isBlank(params);
                    // Null or blank params leave the SDK's default config unset.
                    if (!blank) {
                        TPInterstitial ad = (TPInterstitial) adObject;
                        if (ad != null) {
                            ad.setDefaultConfig(params);
                        }
                    }
                }

                TPInterstitial current = (TPInterstitial) adObject;
                if (current != null) {
                    if (!current.isReady()) {
                        removeFromCache();
                    }
                }

                TPInterstitial autoLoadTarget = (TPInterstitial) adObject;
                if (autoLoadTarget != null) {
                    autoLoadTarget.setAutoLoadCallback(true);
                }

                TPInterstitial ad = (TPInterstitial) adObject;
                if (ad != null) {
                    ad.setAdListener(new DispatchHolder(8, id, this));
                }

                TPInterstitial listenerTarget = (TPInterstitial) adObject;
                if (listenerTarget != null) {
                    listenerTarget.setAllAdLoadListener(new AdIdClient(id, 6));
                }
            } else {
                TPInterstitial ad = (TPInterstitial) adObject;
                if (ad != null) {
                    if (!ad.isReady()) {
                        removeFromCache();
                    }
                }
            }

            TPInterstitial ad = (TPInterstitial) adObject;
            if (ad != null) {
                ad.loadAd();
                loaded = true;
            }
        }

        // loaded turns true only once the TradPlus load has been started, so a null context
        // reports ERROR_LOAD_NULL.
        if (!loaded) {
            reportFailure(-10008, "ERROR_LOAD_NULL");
        }
    }

    @Override
    public void loadAd(String placementId, HashMap trueMap) {
        if (adType == 0) {
            this.placementId = placementId;
            Context context = AppContextHolder.getContext();
            InterstitialAd ad = new InterstitialAd(context, placementId);
            adObject = ad;

            try {
                // The bid text comes from the map entry; a missing entry becomes the text "null"
                // through String.valueOf.
                ad.loadAd(ad.buildLoadAdConfig().withBid(String.valueOf(trueMap.get("QdPmK1aP")))
                        .withAdListener(new FacebookAdListener(this)).build());
            } catch (Throwable err) {
                // Exceptions from building or starting the Facebook load become an
                // ERROR_LOAD_EXCEPTION report.
                reportFailure(-10007, "ERROR_LOAD_EXCEPTION");
            }
        } else {
            Context context = AppContextHolder.getContext();
            if (context != null) {
                // When AdPriceUtils.canLoadUnit allows it, loading goes through AdCacheLoadJob
                // with the map. Otherwise the string loadAd runs directly with null params, so no
                // default config is set.
                if (AdPriceUtils.canLoadUnit(placementId)) {
                    CoroutineLauncher.launch(AppDispatchers.scope, null, 0,
                            new AdCacheLoadJob(context, placementId, this, trueMap, null), 3);
                } else {
                    loadAd(placementId, (String) null);
                }
            }
        }
    }
}

/*
 * Forwards TradPlus splash callbacks to one TradPlusSplashAdapter. On load it rejects a repeat
 * load of the placement through the TradPlusAdapter's initCallbacks set, then marks the placement.
 * It reports the unit's price and mapped network id and launches FlushCoroutine. Impression and
 * show failure both call removeCachedSplash on the adapter before reporting.
 */
package ads.mediation;

import com.bumptech.glide.d_2;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.splash.SplashAdListener;

import java.util.HashSet;

import app.launcher.CoroutineLauncher;
import app.coroutines.AppDispatchers;

public final class SplashListener extends SplashAdListener {
    public final String placementId;
    public final TradPlusSplashAdapter owner;

    public SplashListener(String str, TradPlusSplashAdapter splashAdapter) {
        placementId = str;
        owner = splashAdapter;
    }

    @Override 
    public final void onAdClicked(TPAdInfo tPAdInfo) {
        owner.handleClick();
    }

    @Override 
    public final void onAdClosed(TPAdInfo tPAdInfo) {
        owner.handleClose();
    }

    @Override 
    public final void onAdImpression(TPAdInfo unitGroupBid) {
        TradPlusSplashAdapter owner = this.owner;
        owner.removeCachedSplash();
        owner.onShowed();
        owner.reportImpression(AdPriceUtils.toAdPrice(unitGroupBid));
    }

    @Override 
    public final void onAdLoadFailed(TPAdError tPAdError) {
        TradPlusSplashAdapter splashAdapter = owner;
        // A null error is reported as code 0 with a null message.
        splashAdapter.reportError(tPAdError != null ? tPAdError.getErrorCode() : 0, tPAdError != null ? tPAdError.getErrorMsg() : null);
    }

    @Override 
    public final void onAdLoaded(TPAdInfo unitGroupInfo, TPBaseAd tPBaseAd) {
        BaseAdLoader loader = d_2.a(22);
        TradPlusSplashAdapter owner = this.owner;
        if (loader instanceof TradPlusAdapter) {
            TradPlusAdapter tradPlusAdapter = (TradPlusAdapter) loader;
            String str = placementId;
            // The check uses this listener's placementId while the add below uses
            // owner.placementId, so the guard holds only when they match.
            if (tradPlusAdapter.initCallbacks.contains(str)) {
                owner.reportError(-10009, "ERROR_LOAD_TWICE_ERROR");
                return;
            }
        }
        BaseAdLoader loader2 = d_2.a(22);
        if (loader2 instanceof TradPlusAdapter) {
            TradPlusAdapter tradPlusAdapter2 = (TradPlusAdapter) loader2;
            String str2 = owner.placementId;
            tradPlusAdapter2.initCallbacks.add(str2);
        }
        // Failures in the price lookup are printed and do not stop the rest of the load handling.
        if (unitGroupInfo != null) {
            try {
                HashSet hashSet = AdPriceUtils.requestedUnits;
                owner.reportPrice(AdPriceUtils.findPriceForUnit(unitGroupInfo.tpAdUnitId));
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        HashSet hashSet2 = AdPriceUtils.requestedUnits;
        String str3;
        // Missing info or a missing network id is mapped as an empty string.
        if (unitGroupInfo == null || (str3 = unitGroupInfo.adNetworkId) == null) {
            str3 = "";
        }
        owner.setNetworkId(AdPriceUtils.mapAdNetworkId(str3));
        // Launched last, after price and network id have already been set on the owner.
        CoroutineLauncher.launch(AppDispatchers.scope, null, 0, new FlushCoroutine(owner, null), 3);
    }

    @Override 
    public final void onAdShowFailed(TPAdInfo unitGroupBid, TPAdError tPAdError) {
        TradPlusSplashAdapter owner = this.owner;
        owner.removeCachedSplash();
        // A null error is reported as code 0 with a null message, after the cached splash has been
        // removed.
        owner.reportShowError(tPAdError != null ? tPAdError.getErrorCode() : 0, tPAdError != null ? tPAdError.getErrorMsg() : null);
    }
}

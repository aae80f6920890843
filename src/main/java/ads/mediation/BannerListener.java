/*
 * Forwards TradPlus banner callbacks to one TpBannerAd. Click and close are passed straight
 * through. Impression and show failure release the load lock first. onAdLoaded rejects a repeated
 * load through TradPlusAdapter.initCallbacks when d_2.a(22) yields that adapter. It then sets the
 * eCPM threshold and the mapped network, and finally hands a ReleaseCoroutine to p5.a_2.n with
 * GlobalScope.
 */
package ads.mediation;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;

public final class BannerListener extends BannerAdListener {
    /**
     * Checked against initCallbacks in onAdLoaded. The add there uses tp.adUnitId, so the check
     * finds an earlier load only when this id equals that one.
     */
    public final String placementId;
    public final TpBannerAd adapter;

    public BannerListener(String adUnitId, TpBannerAd adapter) {
        super();
        this.placementId = adUnitId;
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked(TPAdInfo tpAdInfo) {
        this.adapter.reportClick();
    }

    @Override
    public void onAdClosed(TPAdInfo info) {
        this.adapter.reportClose();
    }

    @Override
    public void onAdImpression(TPAdInfo adInfo) {
        // The lock is released before the impression is tracked and the price is reported.
        TpBannerAd tp = this.adapter;
        tp.releaseLoadLock();
        tp.trackImpression();
        tp.reportPrice(AdPriceUtils.toAdPrice(adInfo));
    }

    @Override
    public void onAdLoadFailed(TPAdError error) {
        // A null error is reported as code 0 with a null message.
        int errorCode = error != null ? error.getErrorCode() : 0;
        String errorMsg = error != null ? error.getErrorMsg() : null;
        this.adapter.reportLoadError(errorCode, errorMsg);
    }

    @Override
    public void onAdLoaded(TPAdInfo adInfo) {
        // A unit already in initCallbacks is reported as -10009 "ERROR_LOAD_TWICE_ERROR", and the
        // method returns before the threshold, the network or the coroutine are touched.
        BaseAdLoader loader = com.bumptech.glide.d_2.a(22);
        TpBannerAd tp = this.adapter;
        if (loader instanceof TradPlusAdapter) {
            TradPlusAdapter tradPlus = (TradPlusAdapter) loader;
            if (tradPlus.initCallbacks.contains(this.placementId)) {
                tp.reportLoadError(-10009, "ERROR_LOAD_TWICE_ERROR");
                return;
            }
        }

        // The unit is recorded only after the check passes. For example, the first onAdLoaded for
        // "u1" adds it, and a second one for "u1" fails the check above.
        BaseAdLoader registered = com.bumptech.glide.d_2.a(22);
        if (registered instanceof TradPlusAdapter) {
            TradPlusAdapter tradPlus = (TradPlusAdapter) registered;
            String unitId = tp.adUnitId;
            tradPlus.initCallbacks.add(unitId);
        }

        if (adInfo != null) {
            // An exception thrown while finding the threshold is printed and ignored, so the load
            // still completes.
            try {
                tp.setEcpmThreshold(AdPriceUtils.findEcpmThreshold(adInfo.tpAdUnitId));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        String adNetworkId;
        // A missing info object or network id is mapped as the empty string.
        if (adInfo == null || (adNetworkId = adInfo.adNetworkId) == null) {
            adNetworkId = "";
        }
        tp.setAdNetwork(AdPriceUtils.mapAdNetworkId(adNetworkId));
        // Runs last, after the threshold and the network are set.
        p5.a_2.n(kotlinx.coroutines.GlobalScope.INSTANCE, null, 0, new ReleaseCoroutine(tp, null), 3);
    }

    @Override
    public void onAdShowFailed(TPAdError error, TPAdInfo adInfo) {
        TpBannerAd tp = this.adapter;
        // The lock is released before the show error is reported; a null error is reported as 0
        // with a null message.
        tp.releaseLoadLock();
        int errorCode = error != null ? error.getErrorCode() : 0;
        String errorMsg = error != null ? error.getErrorMsg() : null;
        tp.reportShowError(errorCode, errorMsg);
    }

}

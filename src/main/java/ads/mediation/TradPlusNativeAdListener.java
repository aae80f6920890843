/*
 * Relays TradPlus native ad events to a NativeAdAdapter2 and guards against loading the same
 * placement twice through the TradPlusAdapter's initCallbacks set. On load it rejects a placement
 * already in the set, records the adapter's placement, sets the price and network id, and starts
 * RefreshCoroutineTask on IO. An impression or a show failure releases the entry through the
 * adapter.
 */
package ads.mediation;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.nativead.NativeAdListener;

import app.coroutines.AppDispatchers;
import app.launcher.CoroutineLauncher;

public final class TradPlusNativeAdListener extends NativeAdListener {

    public final String placementId;

    public final NativeAdAdapter2 adapter;

    public TradPlusNativeAdListener(String placementId, NativeAdAdapter2 adapter) {
        this.placementId = placementId;
        this.adapter = adapter;
    }

    @Override
    public final void onAdClicked(TPAdInfo tPAdInfo) {
        adapter.onAdClicked();
    }

    @Override
    public final void onAdClosed(TPAdInfo tPAdInfo) {
        adapter.onAdClosed();
    }

    @Override
    public final void onAdImpression(TPAdInfo tPAdInfo) {
        // The entry is released before the impression is logged, so the placement can load again
        // after it has been shown.
        adapter.releaseLoadLock();
        adapter.onLoggingImpression();
        adapter.reportPrice(AdPriceUtils.toAdPrice(tPAdInfo));
    }

    @Override
    public final void onAdLoadFailed(TPAdError tPAdError) {
        // A null error gives code 0 and a null message.
        int errorCode = tPAdError != null ? tPAdError.getErrorCode() : 0;
        String errorMsg = tPAdError != null ? tPAdError.getErrorMsg() : null;
        adapter.onLoadFailed(errorCode, errorMsg);
    }

    @Override
    public final void onAdLoaded(TPAdInfo tPAdInfo, TPBaseAd tPBaseAd) {
        BaseAdLoader loader = com.bumptech.glide.d_2.a(22);
        if (loader instanceof TradPlusAdapter) {
            TradPlusAdapter ins2 = (TradPlusAdapter) loader;
            String placementId2 = placementId;
            // If the listener's placement id is still in the set, an earlier load has not been
            // released, so this load fails with -10009 and nothing else runs.
            if (ins2.initCallbacks.contains(placementId2)) {
                adapter.onLoadFailed(-10009, "ERROR_LOAD_TWICE_ERROR");
                return;
            }
        }
        BaseAdLoader baseLoader = com.bumptech.glide.d_2.a(22);
        if (baseLoader instanceof TradPlusAdapter) {
            TradPlusAdapter tradPlusAdAdapter = (TradPlusAdapter) baseLoader;
            String placement = adapter.placementId;
            // The adapter's own placementId is the value added here, and it is what later releases
            // remove.
            tradPlusAdAdapter.initCallbacks.add(placement);
        }
        if (tPAdInfo != null) {
            try {
                // The threshold looked up for the TradPlus unit id becomes the price. A lookup
                // failure is printed and skipped, leaving the previous price, and the load still
                // proceeds.
                adapter.setPrice(AdPriceUtils.findEcpmThreshold(tPAdInfo.tpAdUnitId));
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }

        String adNetworkId = tPAdInfo != null ? tPAdInfo.adNetworkId : null;
        if (adNetworkId == null) {
            // A missing network id is mapped as the empty string, so mapAdNetworkId always
            // receives a non-null value.
            adNetworkId = "";
        }
        int mappedAdNetworkId = AdPriceUtils.mapAdNetworkId(adNetworkId);
        adapter.setNetworkId(mappedAdNetworkId);
        // The refresh task is launched after price and network id are set.
        CoroutineLauncher.launch(AppDispatchers.IO, null, 0, new RefreshCoroutineTask(adapter, null), 3);
    }

    @Override
    public final void onAdShowFailed(TPAdError tPAdError, TPAdInfo tPAdInfo) {
        adapter.releaseLoadLock();
        // Like a load failure, a null error becomes code 0 with a null message.
        adapter.onShowFailed(tPAdError != null ? tPAdError.getErrorCode() : 0, tPAdError != null ? tPAdError.getErrorMsg() : null);
    }
}

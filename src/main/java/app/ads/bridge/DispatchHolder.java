package app.ads.bridge;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.common.g.bq;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.facebook.applinks.b_2;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;
import com.tradplus.ads.open.reward.RewardAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import ads.mediation.AdPriceUtils;
import ads.mediation.AnythinkInterstitialAd;
import ads.mediation.AnythinkSdkAdapter;
import ads.mediation.BannerAdLoader2;
import ads.mediation.BaseAdController;
import ads.mediation.BaseAdLoader;
import ads.mediation.InterstitialAdWrapper;
import ads.mediation.NativeAdAdapter;
import ads.mediation.RewardAdController;
import ads.mediation.TradPlusAdapter;

/**
 * The SDK listener of the TopOn and TradPlus controllers, by kind: 5 TopOn interstitial, 6 TopOn
 * native, 7 TopOn rewarded (owner the controller, target its placement id); 4 TradPlus rewarded
 * and 8 TradPlus interstitial (owner the unit id, target the controller). Each SDK event goes to
 * the controller as the event of its ad; a TopOn fill is priced and checked the way the banner and
 * splash listeners do it (AnyThinkBannerListener, SplashAdExListener).
 */
public final class DispatchHolder implements ATInterstitialListener, ATNativeNetworkListener, ATRewardVideoListener,
        InterstitialAdListener, RewardAdListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public DispatchHolder(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    /** The controller this listener reports to. */
    private BaseAdController controller() {
        return (BaseAdController) (kind == 4 || kind == 8 ? target : owner);
    }

    private static int code(AdError error) {
        try {
            return Integer.parseInt(error != null ? error.getCode() : null);
        } catch (Exception e) {
            return 100;
        }
    }

    // --- TopOn

    /**
     * A TopOn placement filled: the ad is priced (for an AdMob source the price AdMob bid, read
     * from its adapter; else a fallback), refused when it is the second fill of the placement or
     * when it comes from a custom network, else reported loaded.
     */
    private void topOnLoaded(ATAdStatusInfo status, String unitId, double preset, double low, double high) {
        BaseAdController c = controller();
        ATAdInfo info = status != null ? status.getATTopAdInfo() : null;
        double estimate = 0.0;
        if (info != null && b_2.c(info.getNetworkFirmId()) == 4) {
            try {
                Field field = info.getClass().getDeclaredField("a");
                field.setAccessible(true);
                Object adapter = field.get(info);
                if (adapter != null) {
                    Method m = adapter.getClass().getMethod("getUnitGroupInfo");
                    bq group = (bq) m.invoke(adapter);
                    if (group != null) {
                        Field k = group.getClass().getDeclaredField("K");
                        k.setAccessible(true);
                        estimate = k.getDouble(group);
                    }
                }
            } catch (Throwable t) {
                estimate = 0.0;
            }
            if (!(estimate > 0.0)) {
                estimate = preset;
                if (!(estimate > 0.0)) estimate = b_2.b(info.getPlacementId(), low, high);
            }
        }
        c.setBidPrice(estimate);
        BaseAdLoader platform = com.bumptech.glide.d_2.a(26);
        if (platform instanceof AnythinkSdkAdapter && ((AnythinkSdkAdapter) platform).loadedPlacements.contains((String) target)) {
            c.notifyLoadFailed(-10009, "ERROR_LOAD_TWICE_ERROR");
            return;
        }
        if (info == null) {
            c.notifyLoadFailed(2, "load failed");
            return;
        }
        if (b_2.e(info.getExtInfoMap())) {
            c.reset();
            c.notifyLoadFailed(3, "load failed custom");
            return;
        }
        if (platform instanceof AnythinkSdkAdapter) ((AnythinkSdkAdapter) platform).loadedPlacements.add(unitId);
        c.setPrice(info.getNetworkFirmId() == 2 ? estimate : info.getEcpm());
        c.setNetworkId(b_2.c(info.getNetworkFirmId()));
        c.notifyLoaded();
    }

    @Override
    public void onInterstitialAdLoaded() {
        AnythinkInterstitialAd ad = (AnythinkInterstitialAd) owner;
        topOnLoaded(ad.interstitialAd != null ? ad.interstitialAd.checkAdStatus() : null, ad.adUnitId, ad.price, 10.5, 100.5);
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        controller().notifyLoadFailed(code(adError), adError != null ? adError.getDesc() : null);
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
        controller().notifyClick();
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
        controller().reportImpression(b_2.d(atAdInfo));
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
        controller().notifyClose();
    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        controller().onShowFailed(code(adError), adError != null ? adError.getDesc() : null);
    }

    @Override
    public void onNativeAdLoaded() {
        NativeAdAdapter ad = (NativeAdAdapter) owner;
        topOnLoaded(ad.getAtNative() != null ? ad.getAtNative().checkAdStatus() : null, ad.getUnitId(), ad.ecpm, 2.5, 20.5);
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        controller().notifyLoadFailed(code(adError), adError != null ? adError.getDesc() : null);
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        BannerAdLoader2 ad = (BannerAdLoader2) owner;
        topOnLoaded(ad.rewardAd != null ? ad.rewardAd.checkAdStatus() : null, ad.placementId, ad.price, 10.5, 100.5);
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        controller().notifyLoadFailed(code(adError), adError != null ? adError.getDesc() : null);
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
        controller().reportImpression(b_2.d(atAdInfo));
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
        controller().onShowFailed(code(adError), adError != null ? adError.getDesc() : null);
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
        controller().notifyClose();
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
        controller().notifyClick();
    }

    @Override
    public void onReward(ATAdInfo atAdInfo) {
        BaseAdController c = controller();
        if (c.callback != null) c.callback.onRewarded();
    }

    // --- TradPlus

    /** The TradPlus unit is no longer held by this controller. */
    private void releaseUnit() {
        BaseAdController c = controller();
        if (c instanceof InterstitialAdWrapper) ((InterstitialAdWrapper) c).removeFromCache();
        else if (c instanceof RewardAdController) ((RewardAdController) c).removeLoadingFlag();
    }

    private String unitId() {
        BaseAdController c = controller();
        if (c instanceof InterstitialAdWrapper) return ((InterstitialAdWrapper) c).placementId;
        if (c instanceof RewardAdController) return ((RewardAdController) c).placementId;
        return (String) owner;
    }

    @Override
    public void onAdLoaded(TPAdInfo info) {
        BaseAdController c = controller();
        BaseAdLoader platform = com.bumptech.glide.d_2.a(22);
        if (platform instanceof TradPlusAdapter) {
            TradPlusAdapter tradPlus = (TradPlusAdapter) platform;
            if (tradPlus.initCallbacks.contains(owner)) {
                c.notifyLoadFailed(-10009, "ERROR_LOAD_TWICE_ERROR");
                return;
            }
            tradPlus.initCallbacks.add(unitId());
        }
        if (info != null) {
            try {
                c.setPrice(AdPriceUtils.findEcpmThreshold(info.tpAdUnitId));
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        String network = info != null && info.adNetworkId != null ? info.adNetworkId : "";
        c.setNetworkId(AdPriceUtils.mapAdNetworkId(network));
        c.notifyLoaded();
    }

    @Override
    public void onAdFailed(TPAdError error) {
        controller().notifyLoadFailed(error != null ? error.getErrorCode() : 0, error != null ? error.getErrorMsg() : null);
    }

    @Override
    public void onAdImpression(TPAdInfo info) {
        releaseUnit();
        controller().reportImpression(AdPriceUtils.toAdPrice(info));
    }

    @Override
    public void onAdClicked(TPAdInfo info) {
        controller().notifyClick();
    }

    @Override
    public void onAdClosed(TPAdInfo info) {
        controller().notifyClose();
    }

    @Override
    public void onAdReward(TPAdInfo info) {
        BaseAdController c = controller();
        if (c.callback != null) c.callback.onRewarded();
    }

    @Override
    public void onAdVideoError(TPAdInfo info, TPAdError error) {
        releaseUnit();
        controller().onShowFailed(error != null ? error.getErrorCode() : 0, error != null ? error.getErrorMsg() : null);
    }

    @Override
    public void onAdVideoStart(TPAdInfo info) {
    }

    @Override
    public void onAdVideoEnd(TPAdInfo info) {
    }
}

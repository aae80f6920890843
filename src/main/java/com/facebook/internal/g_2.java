package com.facebook.internal;

import ads.mediation.AdCallback;
import ads.mediation.BaseAd;
import ads.mediation.BaseAdLoader;
import ads.mediation.InterstitialAdCallback;
import ads.mediation.LossReason;
import ads.mediation.PriceSample;
import adcore.AdBase;
import app.adinfo.AdInfo;

import com.bytedance.sdk.openadsdk.api.PAGStandInAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;

/**
 * The app's merged callback that its callers name {@code com.facebook.internal.g_2}; n is the
 * kind, u what it works on.
 * <ul>
 * <li>1, 2, 3, 12: the callback a network controller reports to; u is the ad (BaseAd) it loads
 * for (native, open, rewarded, interstitial).</li>
 * <li>0, 5, 7, 9, 10, 13: the notifier of a bid; u is the bid (BidInfo) or the Pangle ad that
 * bid. It is told when the bid won or lost.</li>
 * <li>4, 6, 8, 11: Pangle's interaction listener; u is the controller it reports to (for 11 the
 * native view entity, com.bumptech.glide.l_2).</li>
 * </ul>
 * As the host of a purchase sent to the backend (app.discount2.PurchaseHost, read by DismissJob and
 * TranslateHelper.dismissDialogs) n is 0 BillingManager, 1 DiscountMainActivity, 2 SubscriptionDialog,
 * 3 SubscriptionBillingManager, and u that object.
 * As the camera screen's permission callback (com.hjq.permissions.OnPermissionCallback) n is 0 and u
 * the CameraTransActivity.
 */
public final class g_2 implements InterstitialAdCallback, ads.mediation.AdEventListener, AdCallback,
        PAGAppOpenAdInteractionListener, PAGBannerAdInteractionListener,
        PAGInterstitialAdInteractionListener, PAGNativeAdInteractionListener, app.discount2.PurchaseHost,
        com.hjq.permissions.OnPermissionCallback {
    public final Object u;
    public final int n;

    public g_2(Object u, int n) {
        this.u = u;
        this.n = n;
    }

    private BaseAd ad() {
        return u instanceof BaseAd ? (BaseAd) u : null;
    }

    // --- kind 0 with the camera screen as u: the camera permission was asked for; once granted the
    // camera opens on the preview the screen already has

    @Override
    public void onGranted(java.util.List<String> permissions, boolean allGranted) {
        if (u instanceof com.ai.language.open.translate.ui.camera.CameraTransActivity) {
            com.ai.language.open.translate.ui.camera.CameraTransActivity activity =
                    (com.ai.language.open.translate.ui.camera.CameraTransActivity) u;
            if (allGranted && activity.getPreviewWidth() != 0) {
                activity.openCamera(activity.getPreviewWidth(), activity.getPreviewHeight());
            }
        }
    }

    // --- kinds 1, 2, 3, 12: the controller's events, handed to the ad

    @Override
    public void onAdReady() {
        BaseAd ad = ad();
        if (ad != null) ad.reportLoaded();
    }

    @Override
    public void onAdFailed(int errorCode, String message) {
        BaseAd ad = ad();
        if (ad != null) ad.reportFailure(errorCode, message);
    }

    @Override
    public void onError(int errorCode, String message) {
        BaseAd ad = ad();
        if (ad != null) ad.handleStartError(errorCode, message);
    }

    @Override
    public void onAdShown() {
        BaseAd ad = ad();
        if (ad != null) ad.handleAdWin();
    }

    @Override
    public void onAdClicked() {
        BaseAd ad = ad();
        if (ad != null) ad.reportClick();
        else if (u instanceof AdBase) ((AdBase) u).notifyClick();
        else if (u instanceof com.bumptech.glide.l_2) ((com.bumptech.glide.l_2) u).adapter.notifyClick();
    }

    @Override
    public void onAdClosed() {
        BaseAd ad = ad();
        if (ad != null) ad.reportClose();
    }

    @Override
    public void onAdDismissed() {
        BaseAd ad = ad();
        if (ad != null) {
            ad.reportClose();
        } else if (u instanceof AdBase) {
            ((AdBase) u).notifyClose();
        } else if (u instanceof com.bumptech.glide.l_2) {
            ((com.bumptech.glide.l_2) u).adapter.notifyClose();
        }
    }

    @Override
    public void onBidSuccess(double price) {
        BaseAd ad = ad();
        if (ad != null) ad.recordBid(price);
    }

    @Override
    public void onPriceUpdated(double newPrice) {
        BaseAd ad = ad();
        if (ad != null) ad.setPrice(newPrice);
    }

    @Override
    public void onRevenue(double value) {
        BaseAd ad = ad();
        if (ad != null) ad.reportBidPrice(value);
    }

    @Override
    public void onPriceSample(PriceSample sample) {
        BaseAd ad = ad();
        if (ad != null) ad.reportBidPrice(sample.price);
    }

    @Override
    public void setAdStatus(int status) {
        BaseAd ad = ad();
        if (ad != null) ad.setAdStatus(status);
    }

    @Override
    public void onToponCustomUnReady() {
        BaseAd ad = ad();
        if (ad != null) ad.onUnready();
    }

    @Override
    public void onAdFinished() {
        BaseAd ad = ad();
        if (ad != null) ad.notifyReward();
    }

    /** TopOn could not bid the network of this ad: its bid counts as 0. */
    @Override
    public void onBiddingFailed() {
        BaseAd ad = ad();
        if (ad != null) ad.reportBidPrice(0.0);
    }

    // --- kinds 4, 6, 8, 11: Pangle's interaction listener

    @Override
    public void onAdShowed() {
        if (u instanceof AdBase) ((AdBase) u).notifyImpression();
        else if (u instanceof com.bumptech.glide.l_2) ((com.bumptech.glide.l_2) u).adapter.notifyImpression();
    }

    // --- kinds 0, 5, 7, 9, 10, 13: the bid was lost

    /**
     * The bid of lost lost to the ad winner. A bid of the app's own bidding (kind 0) gets the loss
     * notice URL of its network with the winning price; a Pangle ad is told it lost.
     */
    public void e(AdInfo lost, AdInfo winner, LossReason reason) {
        switch (n) {
            case 0: {
                ads.mediation.BidInfo bid = (ads.mediation.BidInfo) u;
                String lurl = bid.lurl();
                if (lurl == null || lurl.isEmpty()) return;
                BaseAdLoader platform = com.bumptech.glide.d_2.a(lost.platform);
                String url = platform != null ? platform.buildRequest(lurl, winner.price, reason) : lurl;
                if (url != null && !url.isEmpty()) ads.mediation.HttpUtil3.sendGetRequest(url);
                return;
            }
            default:
                if (u instanceof PAGStandInAd) {
                    ((PAGStandInAd) u).loss(winner.price, reason == LossReason.LOST_TO_HIGHER_BIDDER ? "102" : "2", null);
                }
        }
    }
}

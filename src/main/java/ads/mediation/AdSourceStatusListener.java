/*
 * Receives AnyThink ad-source status callbacks for one controller and acts only on bidding
 * results. Each bidding handler passes the network firm id to b_2.c, using 26 when info is null,
 * and continues only when the result is 4. A filled bid hands GlobalScope and a job built from the
 * owner and info to p5.a_2.n; with no info, it sets the owner's bid price to 0. A failed bid calls
 * onBiddingFailed on the owner's callback if one is set.
 */
package ads.mediation;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;


public final class AdSourceStatusListener implements ATAdSourceStatusListener {
    public final BaseAdController owner;
    /**
     * Selects how owner is cast in both bidding callbacks: 0 to SplashAdAdapter, 1 to
     * TopOnBannerAd, 2 to AnythinkInterstitialAd, 3 to NativeAdAdapter, and any other value to
     * BannerAdLoader2. The index must match the owner's real class, or the cast throws
     * ClassCastException once a matching event arrives.
     */
    public final int index;

    public AdSourceStatusListener(BaseAdController owner, String label, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onAdSourceBiddingFilled(ATAdInfo info) {
        // the bid price is only tracked for network type 4; without ad info it falls back to 0
        switch (index){
            case 0:
                // When info is null, the fallback 26 is still checked, so setBidPrice(0.0) runs
                // only if b_2.c(26) returns 4.
                if (com.facebook.applinks.b_2.c(info != null ? info.getNetworkFirmId() : 26) == 4) {
                    SplashAdAdapter splashAd = (SplashAdAdapter) owner;
                    if (info != null) {
                        // Reached only with non-null info, so the job always receives a real
                        // ATAdInfo.
                        p5.a_2.n(kotlinx.coroutines.GlobalScope.INSTANCE, null, 0, new SplashEcpmJob(splashAd, info, null), 3);
                    } else {
                        splashAd.setBidPrice(0.0);
                    }
                    break;
                }
                break;
            case 1:
                if (com.facebook.applinks.b_2.c(info != null ? info.getNetworkFirmId() : 26) == 4) {
                    TopOnBannerAd bannerAd = (TopOnBannerAd) owner;
                    if (info != null) {
                        p5.a_2.n(kotlinx.coroutines.GlobalScope.INSTANCE, null, 0, new BannerEcpmCoroutine(bannerAd, info, null), 3);
                    } else {
                        bannerAd.setBidPrice(0.0);
                    }
                    break;
                }
                break;
            case 2:
                if (com.facebook.applinks.b_2.c(info != null ? info.getNetworkFirmId() : 26) == 4) {
                    AnythinkInterstitialAd interstitialAd = (AnythinkInterstitialAd) owner;
                    if (info != null) {
                        p5.a_2.n(kotlinx.coroutines.GlobalScope.INSTANCE, null, 0, new InterstitialDelayJob(interstitialAd, info, null), 3);
                    } else {
                        interstitialAd.setBidPrice(0.0);
                    }
                    break;
                }
                break;
            case 3:
                if (com.facebook.applinks.b_2.c(info != null ? info.getNetworkFirmId() : 26) == 4) {
                    NativeAdAdapter nativeAd = (NativeAdAdapter) owner;
                    if (info != null) {
                        p5.a_2.n(kotlinx.coroutines.GlobalScope.INSTANCE, null, 0, new NativeLoadDelayTask(nativeAd, info, null), 3);
                    } else {
                        nativeAd.setBidPrice(0.0);
                    }
                    break;
                }
                break;
            // Any index outside 0 to 3, including negative values, lands here and casts owner to
            // BannerAdLoader2.
            default:
                if (com.facebook.applinks.b_2.c(info != null ? info.getNetworkFirmId() : 26) == 4) {
                    BannerAdLoader2 rewardedAd = (BannerAdLoader2) owner;
                    if (info != null) {
                        p5.a_2.n(kotlinx.coroutines.GlobalScope.INSTANCE, null, 0, new RewardVideoPriceCoroutine(rewardedAd, info, null), 3);
                    } else {
                        rewardedAd.setBidPrice(0.0);
                    }
                }
                break;
        }
    }

    /**
     * The load-filled, attempt, load-fail and bidding-attempt events are accepted but do nothing;
     * only the two bidding callbacks do work.
     */
    @Override
    public void onAdSourceLoadFilled(ATAdInfo info) {

    }

    @Override
    public void onAdSourceAttempt(ATAdInfo info) {

    }

    @Override
    public void onAdSourceBiddingFail(ATAdInfo info, AdError error) {
        switch (index){
            case 0:
                if (com.facebook.applinks.b_2.c(info != null ? info.getNetworkFirmId() : 26) == 4) {
                    // The owner's callback field is cast to AdCallback. When it is null, no one is
                    // notified of the failed bid.
                    AdCallback callback = (AdCallback) ((SplashAdAdapter) this.owner).callback;
                    if (callback != null) {
                        callback.onBiddingFailed();
                    }
                }
                break;
            case 1:
                if (com.facebook.applinks.b_2.c(info != null ? info.getNetworkFirmId() : 26) == 4) {
                    AdCallback callback2 = (AdCallback) ((TopOnBannerAd) this.owner).callback;
                    if (callback2 != null) {
                        callback2.onBiddingFailed();
                    }
                }
                break;
            case 2:
                if (com.facebook.applinks.b_2.c(info != null ? info.getNetworkFirmId() : 26) == 4) {
                    AdCallback callback3 = (AdCallback) ((AnythinkInterstitialAd) this.owner).callback;
                    if (callback3 != null) {
                        callback3.onBiddingFailed();
                    }
                }
                break;
            case 3:
                if (com.facebook.applinks.b_2.c(info != null ? info.getNetworkFirmId() : 26) == 4) {
                    AdCallback callback3 = (AdCallback) ((NativeAdAdapter) this.owner).callback;
                    if (callback3 != null) {
                        callback3.onBiddingFailed();
                    }
                }
                break;
            default:
                if (com.facebook.applinks.b_2.c(info != null ? info.getNetworkFirmId() : 26) == 4) {
                    AdCallback callback2 = (AdCallback) ((BannerAdLoader2) this.owner).callback;
                    if (callback2 != null) {
                        callback2.onBiddingFailed();
                    }
                }
                break;
        }
    }

    @Override
    public void onAdSourceLoadFail(ATAdInfo info, AdError error) {

    }

    @Override
    public void onAdSourceBiddingAttempt(ATAdInfo info) {

    }
}

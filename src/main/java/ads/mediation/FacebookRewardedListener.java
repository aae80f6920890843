/*
 * Relays Facebook rewarded video events to a RewardAdController, mapping load, click, impression,
 * error and close to its hooks. Video completion is the only event that grants the reward.
 */
package ads.mediation;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

public final class FacebookRewardedListener implements RewardedVideoAdListener {
    public final RewardAdController loader;

    public FacebookRewardedListener(RewardAdController rewardAdLoader) {
        this.loader = rewardAdLoader;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        this.loader.onAdClicked();
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        this.loader.onLoaded();
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // The SDK's error code and message are passed on unchanged.
        int errorCode = adError.getErrorCode();
        String errorMessage = adError.getErrorMessage();
        this.loader.onLoadFailed(errorCode, errorMessage);
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        this.loader.onLoggingImpression();
    }

    @Override
    public final void onRewardedVideoClosed() {
        this.loader.onAdClosed();
    }

    @Override
    public final void onRewardedVideoCompleted() {
        // The reward goes through the controller's callback, cast to InterstitialAdCallback. If no
        // callback is set, the completion is dropped without a reward.
        InterstitialAdCallback callback = (InterstitialAdCallback) this.loader.callback;
        if (callback != null) {
            callback.onRewarded();
        }
    }
}

package adevents;

import app.adinfo.AdInfo;

/**
 * Receives the events of one ad, from the start of its load to its close. Load listeners
 * (adlistener.AdLoadListener) and show listeners (adlistener.AdShowListener) take the events
 * their kind of ad has; the others do nothing by default.
 */
public interface AdEventListener extends callback.ShowCallback {
    void onAdLoadStart(AdInfo adInfo);

    void onAdShown(AdInfo adInfo);

    void onAdClicked(AdInfo adInfo);

    void onAdReward();

    default void onAdLoaded(AdInfo adInfo) {
    }

    default void onAdLoadFailed(AdInfo adInfo, com.google.gson.internal.f_2 error) {
    }

    default void onAdShowFailed(AdInfo adInfo, com.google.gson.internal.f_2 error) {
    }

    default void onAdClosed(AdInfo adInfo) {
    }

    /** The price of the ad was reported. */
    default void onEvent(AdInfo adInfo) {
    }

    /** A show that could not start: nothing was ready, or the ad failed to show. */
    @Override
    default void onShowFailed(AdInfo adInfo, com.google.gson.internal.f_2 error) {
        onAdShowFailed(adInfo, error);
    }

    default void onLoaded(AdInfo adInfo) {
        onAdLoaded(adInfo);
    }

    default void onAdResult(AdInfo adInfo, com.google.gson.internal.f_2 error) {
        onAdShowFailed(adInfo, error);
    }

    default void onAdDismissed(AdInfo adInfo) {
        onAdClosed(adInfo);
    }

    default void onAdDestroyed(AdInfo adInfo) {
        onAdClosed(adInfo);
    }
}

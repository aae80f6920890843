/* Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), not the real SDK: only the members the app calls. show() puts the full-screen placeholder in its own activity, started from the ad's context as the SDK does; closing it completes the video. */
package com.facebook.ads;

import android.content.Context;

import standin.StandInAds;

public class RewardedVideoAd extends StandInAd {
    public RewardedVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    public boolean show() {
        if (!loaded || destroyed) return false;
        final RewardedVideoAdListener l = listener instanceof RewardedVideoAdListener ? (RewardedVideoAdListener) listener : null;
        StandInAds.showFullScreen(StandInAds.showingContext(context), COLOR,
                () -> {
                    if (listener != null) listener.onLoggingImpression(this);
                },
                () -> {
                    if (listener != null) listener.onAdClicked(this);
                },
                () -> {
                    if (l != null) {
                        l.onRewardedVideoCompleted();
                        l.onRewardedVideoClosed();
                    }
                });
        return true;
    }
}

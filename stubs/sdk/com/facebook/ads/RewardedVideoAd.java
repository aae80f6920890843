/* Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), not the real SDK: only the members the app calls. show() puts the full-screen placeholder over the current activity; closing it completes the video. */
package com.facebook.ads;

import android.app.Activity;
import android.content.Context;

import standin.StandInAds;

public class RewardedVideoAd extends StandInAd {
    public RewardedVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    public boolean show() {
        Activity activity = StandInActivities.current(context);
        if (!loaded || destroyed || activity == null) return false;
        final RewardedVideoAdListener l = listener instanceof RewardedVideoAdListener ? (RewardedVideoAdListener) listener : null;
        StandInAds.showFullScreen(activity, COLOR,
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

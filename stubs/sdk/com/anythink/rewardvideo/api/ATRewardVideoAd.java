/* Stand-in for TopOn / AnyThink (com.anythink), not the real SDK: only the members the app calls. load runs the auction; show puts the full-screen placeholder over the activity and grants the reward on close. */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInPlacement;

import standin.StandInAds;

public class ATRewardVideoAd extends StandInPlacement {
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        auction("rewardvideo",
                () -> {
                    if (listener != null) listener.onRewardedVideoAdLoaded();
                },
                error -> {
                    if (listener != null) listener.onRewardedVideoAdFailed(error);
                });
    }

    public void show(Activity activity) {
        final ATAdInfo info = take();
        if (info == null) return;
        StandInAds.showFullScreen(activity, COLOR,
                () -> {
                    if (listener != null) listener.onRewardedVideoAdPlayStart(info);
                },
                () -> {
                    if (listener != null) listener.onRewardedVideoAdPlayClicked(info);
                },
                () -> {
                    if (listener != null) {
                        listener.onRewardedVideoAdPlayEnd(info);
                        listener.onReward(info);
                        listener.onRewardedVideoAdClosed(info);
                    }
                });
    }
}

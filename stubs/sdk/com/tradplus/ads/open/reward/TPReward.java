/* Stand-in for TradPlus (com.tradplus.ads), not the real SDK: only the members the app calls. showAd puts the full-screen placeholder over the activity and grants the reward on close. */
package com.tradplus.ads.open.reward;

import android.app.Activity;
import android.content.Context;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.TPStandInUnit;

import standin.StandInAds;

public class TPReward extends TPStandInUnit {
    private RewardAdListener listener;

    public TPReward(Context context, String unitId) {
        super(unitId);
    }

    public void setAdListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        fill(info -> {
            if (listener != null) listener.onAdLoaded(info);
        });
    }

    public void showAd(Activity activity, String sceneId) {
        if (!isReady()) return;
        ready = false;
        final TPAdInfo info = new TPAdInfo(unitId);
        StandInAds.showFullScreen(activity, COLOR,
                () -> {
                    if (listener != null) listener.onAdImpression(info);
                },
                () -> {
                    if (listener != null) listener.onAdClicked(info);
                },
                () -> {
                    if (listener != null) {
                        listener.onAdReward(info);
                        listener.onAdClosed(info);
                    }
                });
    }
}

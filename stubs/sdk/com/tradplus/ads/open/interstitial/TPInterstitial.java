/* Stand-in for TradPlus (com.tradplus.ads), not the real SDK: only the members the app calls. showAd puts the full-screen placeholder over the activity. */
package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.content.Context;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.TPStandInUnit;

import standin.StandInAds;

public class TPInterstitial extends TPStandInUnit {
    private InterstitialAdListener listener;

    public TPInterstitial(Context context, String unitId) {
        super(unitId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * The fill never fails here, so onAdFailed is never called, unlike the real SDK, which reports
     * a failed load through it.
     */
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
                    if (listener != null) listener.onAdClosed(info);
                });
    }
}

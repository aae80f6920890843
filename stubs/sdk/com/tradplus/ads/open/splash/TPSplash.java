/* Stand-in for TradPlus (com.tradplus.ads), not the real SDK: only the members the app calls. showAd puts the placeholder into the container, or over the last refreshed activity without one. */
package com.tradplus.ads.open.splash;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.TPStandInUnit;

import standin.StandInAds;

public class TPSplash extends TPStandInUnit {
    private SplashAdListener listener;

    public TPSplash(Context context, String unitId) {
        super(unitId);
    }

    public void setAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * The fill never fails here, so onAdLoadFailed is never called, unlike the real SDK, which
     * reports a failed load through it.
     */
    public void loadAd(ViewGroup container) {
        fill(info -> {
            if (listener != null) listener.onAdLoaded(info, new TPBaseAd());
        });
    }

    public void showAd() {
        showAd(null);
    }

    public void showAd(ViewGroup container) {
        if (!isReady()) return;
        ready = false;
        final TPAdInfo info = new TPAdInfo(unitId);
        if (container == null) {
            Activity activity = GlobalTradPlus.getInstance().getActivity();
            if (activity == null) {
                if (listener != null) listener.onAdShowFailed(info, new com.tradplus.ads.base.bean.TPAdError(1, "no activity"));
                return;
            }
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
            return;
        }
        FrameLayout ad = StandInAds.closablePlaceholder(container.getContext(), COLOR,
                () -> {
                    if (listener != null) listener.onAdClicked(info);
                },
                () -> {
                    if (listener != null) listener.onAdClosed(info);
                });
        container.addView(ad);
        StandInAds.post(() -> {
            if (listener != null) listener.onAdImpression(info);
        });
    }
}

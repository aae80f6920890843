/* Stand-in for TopOn / AnyThink (com.anythink), not the real SDK: only the members the app calls. load runs the auction; show puts the full-screen placeholder over the activity. */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInPlacement;

import standin.StandInAds;

public class ATInterstitial extends StandInPlacement {
    private ATInterstitialListener listener;

    /**
     * The context is ignored in this stub, unlike the real SDK, which uses it to load the ad.
     */
    public ATInterstitial(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        auction("interstitial",
                () -> {
                    if (listener != null) listener.onInterstitialAdLoaded();
                },
                error -> {
                    if (listener != null) listener.onInterstitialAdLoadFail(error);
                });
    }

    public void show(Activity activity) {
        final ATAdInfo info = take();
        if (info == null) return;
        StandInAds.showFullScreen(activity, COLOR,
                () -> {
                    if (listener != null) listener.onInterstitialAdShow(info);
                },
                () -> {
                    if (listener != null) listener.onInterstitialAdClicked(info);
                },
                () -> {
                    if (listener != null) listener.onInterstitialAdClose(info);
                });
    }
}

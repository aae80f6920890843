/* Stand-in for Pangle (com.pangle.global:ads-sdk), not the real SDK: only the members the app calls. */
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGStandInAd;

public class PAGInterstitialAd extends PAGStandInAd {
    PAGInterstitialAd() {
    }

    public static void loadAd(String placementId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        fill(listener, new PAGInterstitialAd());
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void show(Activity activity) {
        showFullScreen(activity);
    }
}

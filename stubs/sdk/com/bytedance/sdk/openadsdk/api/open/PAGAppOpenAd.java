/* Stand-in for Pangle (com.pangle.global:ads-sdk), not the real SDK: only the members the app calls. */
package com.bytedance.sdk.openadsdk.api.open;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGStandInAd;

public class PAGAppOpenAd extends PAGStandInAd {
    PAGAppOpenAd() {
    }

    public static void loadAd(String placementId, PAGAppOpenRequest request, PAGAppOpenAdLoadListener listener) {
        fill(listener, new PAGAppOpenAd());
    }

    public void setAdInteractionListener(PAGAppOpenAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void show(Activity activity) {
        showFullScreen(activity);
    }
}

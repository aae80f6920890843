/* Stand-in for Pangle (com.pangle.global:ads-sdk), not the real SDK: only the members the app calls. registerViewForInteraction reports the ad shown and a tap on a clickable view as a click. */
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.PAGStandInAd;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import java.util.List;

import standin.StandInAds;

public class PAGNativeAd extends PAGStandInAd {
    private PAGNativeAdData data;

    PAGNativeAd() {
    }

    public static void loadAd(String placementId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        fill(listener, new PAGNativeAd());
    }

    public PAGNativeAdData getNativeAdData() {
        if (data == null) {
            Context context = PAGSdk.context();
            View media = StandInAds.placeholder(context, COLOR, 120);
            data = new PAGNativeAdData(media);
        }
        return data;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           View dislikeView, PAGNativeAdInteractionListener listener) {
        this.interactionListener = listener;
        for (View v : clickViews) {
            v.setOnClickListener(x -> {
                if (interactionListener != null) interactionListener.onAdClicked();
            });
        }
        for (View v : creativeViews) {
            v.setOnClickListener(x -> {
                if (interactionListener != null) interactionListener.onAdClicked();
            });
        }
        // Reports the ad as shown as soon as views are registered, whether or not the container is
        // ever on screen, unlike Pangle, which reports a real impression.
        if (listener != null) StandInAds.post(listener::onAdShowed);
    }
}

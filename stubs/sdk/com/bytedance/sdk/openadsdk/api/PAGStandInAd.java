/* Stand-in for Pangle (com.pangle.global:ads-sdk), not the real SDK: only the members the app calls. Common part of the stand-in ads: no bid price in the media extra info, the interaction listener, win notices and the full-screen show. */
package com.bytedance.sdk.openadsdk.api;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import standin.StandInAds;

public abstract class PAGStandInAd {
    public static final int COLOR = 0xFFFF6A00;

    protected PAGAdInteractionListener interactionListener;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private Double winPrice;

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void win(Double price) {
        this.winPrice = price;
    }

    public void loss(Double price, String reason, String winBidder) {
    }

    protected void showFullScreen(Activity activity) {
        StandInAds.showFullScreen(activity, COLOR,
                () -> {
                    if (interactionListener != null) interactionListener.onAdShowed();
                },
                () -> {
                    if (interactionListener != null) interactionListener.onAdClicked();
                },
                () -> {
                    if (interactionListener != null) interactionListener.onAdDismissed();
                });
    }

    /** Hands a new ad to the listener after the short delay. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static void fill(final PAGLoadListener listener, final Object ad) {
        StandInAds.later(() -> listener.onAdLoaded(ad));
    }
}

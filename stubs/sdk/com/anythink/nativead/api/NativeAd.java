/* Stand-in for TopOn / AnyThink (com.anythink), not the real SDK: only the members the app calls. prepare reports the impression and makes the click views report clicks. */
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;

import standin.StandInAds;

public class NativeAd {
    private final ATAdInfo info;
    private final ATNativeMaterial material = new ATNativeMaterial();
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private boolean impressed;

    NativeAd(ATAdInfo info) {
        this.info = info;
    }

    public ATAdInfo getAdInfo() {
        return info;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    /**
     * The body is empty in this stub, unlike the real SDK, which renders the self-render view into
     * the ad view.
     */
    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
    }

    public void prepare(final ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
        if (prepareInfo != null && prepareInfo.getClickViewList() != null) {
            for (View v : prepareInfo.getClickViewList()) {
                v.setOnClickListener(x -> {
                    if (eventListener != null) eventListener.onAdClicked(view, info);
                });
            }
        }
        if (!impressed) {
            impressed = true;
            StandInAds.post(() -> {
                if (eventListener != null) eventListener.onAdImpressed(view, info);
            });
        }
    }

    public void destory() {
        eventListener = null;
        dislikeListener = null;
    }
}

/* Stand-in for Pangle (com.pangle.global:ads-sdk), not the real SDK: only the members the app calls. Placeholder assets of a native ad; the media view is the placeholder shape. */
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;

public class PAGNativeAdData {
    private final View mediaView;

    PAGNativeAdData(View mediaView) {
        this.mediaView = mediaView;
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "Placeholder ad";
    }

    public String getButtonText() {
        return "Open";
    }

    public View getMediaView() {
        return mediaView;
    }

    public PAGImageItem getIcon() {
        return null;
    }
}

/* Stand-in for TradPlus (com.tradplus.ads), not the real SDK: only the members the app calls. Placeholder assets of a native ad: the media view is the placeholder shape, no images. */
package com.tradplus.ads.base.adapter.nativead;

import android.graphics.drawable.Drawable;
import android.view.View;

public class TPNativeAdView {
    private final View mediaView;

    public TPNativeAdView(View mediaView) {
        this.mediaView = mediaView;
    }

    public View getMediaView() {
        return mediaView;
    }

    public Drawable getMainImage() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public Drawable getIconImage() {
        return null;
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getTitle() {
        return "Ad";
    }

    public String getSubTitle() {
        return "Placeholder ad";
    }

    public String getCallToAction() {
        return "Open";
    }
}

/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not the real SDK: only the members the app calls. Binds a NativeAd: fills its MediaView, reports the impression when on screen and a click on any of its views. */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

public class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;
    private MediaView mediaView;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
        clickable(view);
    }

    public void setBodyView(View view) {
        clickable(view);
    }

    public void setCallToActionView(View view) {
        clickable(view);
    }

    public void setIconView(View view) {
        clickable(view);
    }

    public void setMediaView(MediaView view) {
        this.mediaView = view;
        clickable(view);
    }

    public void setNativeAd(NativeAd ad) {
        this.nativeAd = ad;
        if (mediaView != null) mediaView.bind();
        clickable(this);
        if (isAttachedToWindow()) impression();
    }

    public void destroy() {
        nativeAd = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        impression();
    }

    private void impression() {
        NativeAd ad = nativeAd;
        if (ad != null && ad.markImpression()) {
            AdListener l = ad.listener();
            if (l != null) l.onAdImpression();
        }
    }

    private void clickable(View view) {
        if (view == null) return;
        view.setOnClickListener(v -> {
            NativeAd ad = nativeAd;
            AdListener l = ad != null ? ad.listener() : null;
            if (l != null) {
                l.onAdClicked();
                l.onAdOpened();
            }
        });
    }
}

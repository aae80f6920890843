/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not the real SDK: only the members the app calls. A banner view: loadAd puts the placeholder in it after the short delay and reports through the AdListener; a tap reports a click. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import standin.StandInAds;

/**
 * Unlike the real SDK, loading ignores the request and ad unit id, never fails, and never fires
 * the paid-event listener.
 */
public abstract class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener paidListener;
    private ResponseInfo responseInfo;
    private boolean loaded;
    private boolean impressed;
    private boolean destroyed;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void loadAd(AdRequest request) {
        StandInAds.later(() -> {
            if (destroyed) return;
            removeAllViews();
            View ad = StandInAds.placeholder(getContext(), Color.rgb(52, 168, 83),
                    adSize != null ? adSize.getHeight() : 50);
            ad.setOnClickListener(v -> {
                if (adListener != null) {
                    adListener.onAdClicked();
                    adListener.onAdOpened();
                }
            });
            addView(ad);
            responseInfo = ResponseInfo.standIn();
            loaded = true;
            impressed = false;
            if (adListener != null) adListener.onAdLoaded();
            // The impression is reported on attachment to a window, not on actual on-screen
            // visibility as in the real SDK.
            if (isAttachedToWindow()) reportImpression();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) reportImpression();
    }

    private void reportImpression() {
        if (impressed || destroyed) return;
        impressed = true;
        if (adListener != null) adListener.onAdImpression();
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}

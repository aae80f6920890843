/* Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), not the real SDK: only the members the app calls. A banner view that shows the placeholder once loaded and reports impression and clicks. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import standin.StandInAds;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private AdListener listener;
    private boolean loaded;
    private boolean impressed;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public LoadConfig.Builder buildLoadAdConfig() {
        return new LoadConfig.Builder();
    }

    /**
     * Always fills after a delay and never calls onError, ignoring the bid and placement id,
     * unlike Audience Network, which can fail with no fill.
     */
    public void loadAd(LoadConfig config) {
        this.listener = config.listener;
        StandInAds.later(() -> {
            if (destroyed) return;
            removeAllViews();
            View ad = StandInAds.placeholder(getContext(), StandInAd.COLOR, adSize.getHeight());
            ad.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(this);
            });
            addView(ad);
            loaded = true;
            if (listener != null) listener.onAdLoaded(this);
            if (isAttachedToWindow()) impression();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) impression();
    }

    private void impression() {
        if (impressed || destroyed) return;
        impressed = true;
        if (listener != null) listener.onLoggingImpression(this);
    }

    @Override
    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}

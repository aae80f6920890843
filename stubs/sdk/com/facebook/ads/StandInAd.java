/* Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), not the real SDK: only the members the app calls. Common part of the stand-in ad objects: loadAd fills after the short delay and tells the listener. */
package com.facebook.ads;

import android.content.Context;

import standin.StandInAds;

abstract class StandInAd implements Ad {
    static final int COLOR = 0xFF1877F2;

    final Context context;
    final String placementId;
    AdListener listener;
    boolean loaded;
    boolean destroyed;

    StandInAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public LoadConfig.Builder buildLoadAdConfig() {
        return new LoadConfig.Builder();
    }

    public void loadAd(LoadConfig config) {
        this.listener = config.listener;
        StandInAds.later(() -> {
            if (destroyed) return;
            loaded = true;
            onFilled();
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    void onFilled() {
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}

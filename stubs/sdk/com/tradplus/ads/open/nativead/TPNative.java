/* Stand-in for TradPlus (com.tradplus.ads), not the real SDK: only the members the app calls. showAd hands the placeholder assets to the app's renderer and reports the impression and clicks on the views it registered. */
package com.tradplus.ads.open.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.TPStandInUnit;

import standin.StandInAds;

public class TPNative extends TPStandInUnit {
    private final Context context;
    private NativeAdListener listener;

    public TPNative(Context context, String unitId) {
        super(unitId);
        this.context = context;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * The fill never fails here, so onAdLoadFailed is never called, unlike the real SDK, which
     * reports a failed load through it.
     */
    public void loadAd() {
        fill(info -> {
            if (listener != null) listener.onAdLoaded(info, new TPBaseAd());
        });
    }

    public void showAd(ViewGroup container, TPNativeAdRender render, String sceneId) {
        if (!isReady()) return;
        ready = false;
        final TPAdInfo info = new TPAdInfo(unitId);
        render.createAdLayoutView();
        View media = StandInAds.placeholder(container.getContext(), COLOR, 120);
        ViewGroup rendered = render.renderAdView(new TPNativeAdView(media));
        if (rendered == null) {
            if (listener != null) listener.onAdShowFailed(new com.tradplus.ads.base.bean.TPAdError(2, "render failed"), info);
            return;
        }
        for (View v : render.getClickViews()) {
            v.setOnClickListener(x -> {
                if (listener != null) listener.onAdClicked(info);
            });
        }
        StandInAds.post(() -> {
            if (listener != null) listener.onAdImpression(info);
        });
    }
}

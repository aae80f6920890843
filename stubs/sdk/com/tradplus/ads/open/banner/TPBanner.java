/* Stand-in for TradPlus (com.tradplus.ads), not the real SDK: only the members the app calls. A banner view: loadAd fills after the short delay; showAd puts the placeholder in it, reports the impression, a tap a click. */
package com.tradplus.ads.open.banner;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.TPStandInUnit;

import java.util.Map;

import standin.StandInAds;

public class TPBanner extends FrameLayout {
    private final Unit unit = new Unit();
    private BannerAdListener listener;
    private Map<String, Object> customParams;
    private boolean autoShow = true;

    public TPBanner(Context context) {
        super(context);
    }

    public void setDefaultConfig(String unitId, String config) {
        unit.setDefaultConfig(config);
    }

    public void setCustomParams(Map<String, Object> params) {
        this.customParams = params;
    }

    public void setAutoLoadCallback(boolean autoLoad) {
        unit.setAutoLoadCallback(autoLoad);
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) {
        unit.setAllAdLoadListener(listener);
    }

    public boolean isReady() {
        return unit.isReady();
    }

    public void closeAutoShow() {
        autoShow = false;
    }

    /**
     * Loading never fails in this stub, so onAdLoadFailed is never called; the real SDK reports a
     * failed load through it.
     */
    public void loadAd(String unitId) {
        unit.load(unitId, info -> {
            if (listener != null) listener.onAdLoaded(info);
            if (autoShow) showAd();
        });
    }

    public void showAd() {
        if (!unit.isReady()) return;
        final TPAdInfo info = unit.info();
        removeAllViews();
        View ad = StandInAds.placeholder(getContext(), TPStandInUnit.COLOR, 50);
        ad.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(info);
        });
        addView(ad);
        StandInAds.post(() -> {
            if (listener != null) listener.onAdImpression(info);
        });
    }

    public void onDestroy() {
        unit.onDestroy();
        removeAllViews();
    }

    private static final class Unit extends TPStandInUnit {
        private TPAdInfo info;

        Unit() {
            super("");
        }

        void load(String unitId, java.util.function.Consumer<TPAdInfo> onLoaded) {
            this.unitId = unitId;
            fill(i -> {
                info = i;
                onLoaded.accept(i);
            });
        }

        TPAdInfo info() {
            return info != null ? info : new TPAdInfo(unitId);
        }
    }
}

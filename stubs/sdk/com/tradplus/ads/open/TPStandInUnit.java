/* Stand-in for TradPlus (com.tradplus.ads), not the real SDK: only the members the app calls. State shared by the stand-in formats: a unit fills after the short delay and is ready until shown. */
package com.tradplus.ads.open;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.mgr.TPResult;

import standin.StandInAds;

public class TPStandInUnit {
    public static final int COLOR = 0xFF7E57C2;

    protected String unitId;
    protected boolean ready;
    protected boolean destroyed;
    protected boolean autoLoadCallback;
    protected String defaultConfig;
    protected LoadAdEveryLayerListener allAdLoadListener;

    protected TPStandInUnit(String unitId) {
        this.unitId = unitId;
    }

    public void setDefaultConfig(String config) {
        this.defaultConfig = config;
    }

    public void setAutoLoadCallback(boolean autoLoad) {
        this.autoLoadCallback = autoLoad;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) {
        this.allAdLoadListener = listener;
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void onDestroy() {
        destroyed = true;
        ready = false;
    }

    /** Fills after the short delay; onLoaded gets the ad info. */
    protected void fill(final java.util.function.Consumer<TPAdInfo> onLoaded) {
        if (allAdLoadListener != null) allAdLoadListener.onAdStartLoad(unitId);
        StandInAds.later(() -> {
            if (destroyed) return;
            ready = true;
            TPAdInfo info = new TPAdInfo(unitId);
            TPResult.recordLoaded(unitId, 0.0);
            if (allAdLoadListener != null) {
                allAdLoadListener.oneLayerLoaded(info);
                allAdLoadListener.onAdAllLoaded(true);
            }
            onLoaded.accept(info);
        });
    }
}

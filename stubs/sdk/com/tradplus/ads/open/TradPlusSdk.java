/* Stand-in for TradPlus (com.tradplus.ads), not the real SDK: only the members the app calls. initSdk always succeeds. */
package com.tradplus.ads.open;

import android.content.Context;

import standin.StandInAds;

public final class TradPlusSdk {
    private static TradPlusInitListener initListener;
    private static Context context;

    private TradPlusSdk() {
    }

    public interface TradPlusInitListener {
        void onInitSuccess();
    }

    public static void setTradPlusInitListener(TradPlusInitListener listener) {
        initListener = listener;
    }

    public static void initSdk(Context context, String appId) {
        TradPlusSdk.context = context.getApplicationContext();
        final TradPlusInitListener l = initListener;
        if (l != null) StandInAds.post(l::onInitSuccess);
    }

    public static Context context() {
        return context;
    }
}

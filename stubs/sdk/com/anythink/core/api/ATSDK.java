/* Stand-in for TopOn / AnyThink (com.anythink), not the real SDK: only the members the app calls. init keeps the context; the local strategy asset path names the folder of the placements' strategy files (see StandInAuction). */
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {
    static Context context;
    static String strategyAssetPath = "";
    static String appId;

    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
        ATSDK.context = context.getApplicationContext();
        ATSDK.appId = appId;
    }

    public static void setLocalStrategyAssetPath(Context context, String path) {
        strategyAssetPath = path == null ? "" : path;
    }

    public static boolean isInit() {
        return context != null;
    }
}

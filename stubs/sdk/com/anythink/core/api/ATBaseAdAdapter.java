/* Stand-in for TopOn / AnyThink (com.anythink), not the real SDK: only the members the app calls. Base of the custom network adapters the SDK loads by class name. */
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

public abstract class ATBaseAdAdapter {
    public abstract void destory();

    public abstract Map<String, Object> getNetworkInfoMap();

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkName();

    public abstract String getNetworkSDKVersion();

    public abstract boolean startBiddingRequest(Context context, Map<String, Object> serverExtra,
                                                Map<String, Object> localExtra, ATBiddingListener biddingListener);

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra,
                                             Map<String, Object> localExtra);

    public boolean isAdReady() {
        return false;
    }
}

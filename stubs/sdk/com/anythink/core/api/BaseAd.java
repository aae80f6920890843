/* Stand-in for TopOn / AnyThink (com.anythink), not the real SDK: only the members the app calls. The ad object a custom network may hand back with its bid. */
package com.anythink.core.api;

import java.util.Map;

public class BaseAd {
    private Map<String, Object> networkInfoMap;

    public Map<String, Object> getNetworkInfoMap() {
        return networkInfoMap;
    }

    public void setNetworkInfoMap(Map<String, Object> networkInfoMap) {
        this.networkInfoMap = networkInfoMap;
    }
}

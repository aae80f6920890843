/* Stand-in for TopOn / AnyThink (com.anythink), not the real SDK: only the members the app calls. One filled ad source: the network firm, its eCPM and the extra info of a custom network. The private field a holds the network's adapter, as in the real SDK. */
package com.anythink.core.api;

import java.util.HashMap;
import java.util.Map;

public class ATAdInfo {
    private final Object a;
    private final int networkFirmId;
    private final double ecpm;
    private final String placementId;
    private final String networkPlacementId;
    private final Map<String, Object> extInfoMap;

    public ATAdInfo(Object adapter, int networkFirmId, double ecpm, String placementId,
                    String networkPlacementId, Map<String, Object> extInfoMap) {
        this.a = adapter;
        this.networkFirmId = networkFirmId;
        this.ecpm = ecpm;
        this.placementId = placementId;
        this.networkPlacementId = networkPlacementId;
        this.extInfoMap = extInfoMap != null ? new HashMap<>(extInfoMap) : new HashMap<>();
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public double getEcpm() {
        return ecpm;
    }

    /** Revenue of one impression, in the currency unit (eCPM / 1000). */
    public Double getPublisherRevenue() {
        return ecpm / 1000.0;
    }

    public String getEcpmPrecision() {
        return "exact";
    }

    public String getCurrency() {
        return "USD";
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public Map<String, Object> getExtInfoMap() {
        return extInfoMap;
    }
}

/* Stand-in for TradPlus (com.tradplus.ads), not the real SDK: only the members the app calls. An entry of TPResult.handleMix: a unit of this SDK (adUnitId) or a plain price (ecpm). */
package com.tradplus.ads.base.bean;

public class MixAdInfo {
    public String adUnitId;
    public double ecpm;

    public String getAdUnitId() {
        return adUnitId;
    }

    public double getEcpm() {
        return ecpm;
    }
}

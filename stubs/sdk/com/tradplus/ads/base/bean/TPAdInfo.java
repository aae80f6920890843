/* Stand-in for TradPlus (com.tradplus.ads), not the real SDK: only the members the app calls. The filled ad of a unit; the stand-in knows no network price, so ecpm is "0". */
package com.tradplus.ads.base.bean;

import java.util.HashMap;
import java.util.Map;

public class TPAdInfo {
    public String tpAdUnitId;
    public String adNetworkId;
    public String adSourceName;
    public String ecpm;
    public String ecpmPrecision;
    public String currencyName;
    public Map<String, Object> impPaidData;

    public TPAdInfo(String tpAdUnitId) {
        this.tpAdUnitId = tpAdUnitId;
        this.adNetworkId = "0";
        this.adSourceName = "stand-in";
        this.ecpm = "0";
        this.ecpmPrecision = "estimated";
        this.currencyName = "USD";
        this.impPaidData = new HashMap<>();
    }
}

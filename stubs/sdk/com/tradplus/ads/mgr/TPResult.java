/* Stand-in for TradPlus (com.tradplus.ads), not the real SDK: only the members the app calls. handleMix orders entries by price, highest first; a unit entry is priced at the eCPM of its loaded ad (0 in the stand-in). */
package com.tradplus.ads.mgr;

import com.tradplus.ads.base.bean.MixAdInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TPResult {
    private static final Map<String, Double> loadedEcpm = new HashMap<>();

    public static void recordLoaded(String unitId, double ecpm) {
        loadedEcpm.put(unitId, ecpm);
    }

    private static double price(MixAdInfo info) {
        if (info.adUnitId != null) {
            Double e = loadedEcpm.get(info.adUnitId);
            return e != null ? e : info.ecpm;
        }
        return info.ecpm;
    }

    public List<MixAdInfo> handleMix(List<MixAdInfo> list) {
        List<MixAdInfo> out = new ArrayList<>(list);
        out.sort((a, b) -> Double.compare(price(b), price(a)));
        for (MixAdInfo i : out) {
            if (i.adUnitId != null) i.ecpm = price(i);
        }
        return out;
    }
}

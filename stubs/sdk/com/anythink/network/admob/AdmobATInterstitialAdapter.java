/* Stand-in for TopOn / AnyThink (com.anythink), not the real SDK: only the members the app calls. The AdMob network adapter held by an ad source of firm 2; its unit group info carries the eCPM. */
package com.anythink.network.admob;

import com.anythink.core.common.g.bq;

public class AdmobATInterstitialAdapter {
    private final bq unitGroupInfo;

    public AdmobATInterstitialAdapter(double ecpm) {
        this.unitGroupInfo = new bq(ecpm);
    }

    public bq getUnitGroupInfo() {
        return unitGroupInfo;
    }
}

/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not the real SDK: only the members the app calls. The stand-in itself is the ad source. */
package com.google.android.gms.ads;

public final class AdapterResponseInfo {
    private final String adSourceId;

    AdapterResponseInfo(String adSourceId) {
        this.adSourceId = adSourceId;
    }

    public String getAdSourceId() {
        return adSourceId;
    }
}

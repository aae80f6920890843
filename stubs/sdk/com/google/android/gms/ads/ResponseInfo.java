/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not the real SDK: only the members the app calls. */
package com.google.android.gms.ads;

public final class ResponseInfo {
    /** Source id of ads served by this stand-in (no mediated network behind it). */
    public static final String STAND_IN_SOURCE_ID = "5450213213286189855";

    private final AdapterResponseInfo loaded = new AdapterResponseInfo(STAND_IN_SOURCE_ID);

    ResponseInfo() {
    }

    public static ResponseInfo standIn() {
        return new ResponseInfo();
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loaded;
    }
}

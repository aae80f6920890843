/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not the real SDK: only the members the app calls. Factory of the stand-in native ads for AdLoader. */
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.ResponseInfo;

public final class StandInNatives {
    private StandInNatives() {
    }

    public static NativeAd create(AdListener adListener, ResponseInfo responseInfo) {
        return new StandInNativeAd(adListener, responseInfo);
    }
}

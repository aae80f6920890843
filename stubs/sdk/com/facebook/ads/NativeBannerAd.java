/* Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), not the real SDK: only the members the app calls. */
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }
}

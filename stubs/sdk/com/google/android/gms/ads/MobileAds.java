/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not the real SDK: only the members the app calls. Initialisation always succeeds. */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static boolean muted;
    private static float volume = 1f;

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void setAppMuted(boolean appMuted) {
        muted = appMuted;
    }

    public static void setAppVolume(float appVolume) {
        volume = appVolume;
    }
}

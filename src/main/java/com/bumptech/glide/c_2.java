package com.bumptech.glide;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * The app's merged static helpers that its callers name {@code com.bumptech.glide.c_2}: the
 * application context set at start, dp to px, and ending an animator. Each member does what its
 * call sites need.
 */
public final class c_2 {
    private static Application application;

    private c_2() {
    }

    /** Keeps the application; BaseApplication calls this first thing in its main process. */
    public static void n(Application app) {
        application = app;
    }

    /** The application context kept by n. */
    public static Context j() {
        return application;
    }

    /** dp in pixels, by the system display metrics. */
    public static float k(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /** Ends an animator for good: its listeners go, then it is cancelled. */
    public static void u(Animator animator) {
        animator.removeAllListeners();
        animator.cancel();
    }

    // --- ad members (ads)

    /** Banner requests: the collapsible type of the slot and the bid floor (hundredths) as extras. */
    public static com.google.android.gms.ads.AdRequest b(int bannerType, String price) {
        android.os.Bundle extras = new android.os.Bundle();
        if (bannerType == 1) {
            extras.putString("collapsible", "top");
        } else if (bannerType == 2) {
            extras.putString("collapsible", "bottom");
        }
        if (price != null && price.length() > 0 && !"null".equals(price)) {
            extras.putString("rusd", price);
        }
        return new com.google.android.gms.ads.AdRequest.Builder()
                .addNetworkExtrasBundle(com.google.ads.mediation.admob.AdMobAdapter.class, extras)
                .build();
    }

    /** A paid event as a price sample: the network of the ad source, the value as eCPM (micros / 1000). */
    public static ads.mediation.PriceSample c(com.google.android.gms.ads.AdValue value, String adSourceId) {
        return new ads.mediation.PriceSample(e(adSourceId), value.getValueMicros() / 1000.0);
    }

    /**
     * The network id (as in the config: 4 AdMob) of the AdMob ad source that filled an ad. The
     * app mediates no other network through AdMob, so every source is AdMob's own.
     */
    public static int e(String adSourceId) {
        return 4;
    }

    /** Reports the start of an ad's load. */
    public static void w(app.adinfo.AdInfo info) {
        com.facebook.internal.u_2.report("ad_load_start", info, null);
    }

    /**
     * Called as a chat message goes out (typed or spoken), before it is sent. Nothing in the app
     * reads anything it could record, so it does nothing.
     */
    public static void v() {
    }
}

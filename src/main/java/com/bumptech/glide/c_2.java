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
}

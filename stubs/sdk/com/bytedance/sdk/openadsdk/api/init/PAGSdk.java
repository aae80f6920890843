/* Stand-in for Pangle (com.pangle.global:ads-sdk), not the real SDK: only the members the app calls. init succeeds with any app id. */
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

import standin.StandInAds;

public final class PAGSdk {
    private static boolean initialized;
    private static Context context;

    private PAGSdk() {
    }

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        PAGSdk.context = context.getApplicationContext();
        StandInAds.post(() -> {
            initialized = true;
            if (callback != null) callback.success();
        });
    }

    /** The application context given to init, used by the stand-in to build its views. */
    public static Context context() {
        return context;
    }

    public static boolean isInitSuccess() {
        return initialized;
    }
}

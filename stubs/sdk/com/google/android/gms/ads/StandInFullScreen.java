/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not the real SDK: only the members the app calls. Shared show of the full-screen formats: the placeholder over the activity, reported through the FullScreenContentCallback. */
package com.google.android.gms.ads;

import android.app.Activity;
import android.graphics.Color;

import standin.StandInAds;

public final class StandInFullScreen {
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;
    private final ResponseInfo responseInfo = ResponseInfo.standIn();
    private boolean shown;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void show(Activity activity) {
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(3, "The ad has already been shown.", "com.google.android.gms.ads"));
            }
            return;
        }
        shown = true;
        StandInAds.showFullScreen(activity, Color.rgb(52, 168, 83),
                () -> {
                    if (callback != null) {
                        callback.onAdShowedFullScreenContent();
                        callback.onAdImpression();
                    }
                },
                () -> {
                    if (callback != null) callback.onAdClicked();
                },
                () -> {
                    if (callback != null) callback.onAdDismissedFullScreenContent();
                });
    }

    /** Runs the load callback after the short delay; the stand-in always fills. */
    public static void load(Runnable onLoaded) {
        StandInAds.later(onLoaded);
    }
}

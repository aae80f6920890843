/* Stand-in for TopOn / AnyThink (com.anythink), not the real SDK: only the members the app calls. loadAd runs the auction within the timeout; show puts the placeholder (a tap is a click, "Close" dismisses) into the container, or over the activity without one. */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInPlacement;

import standin.StandInAds;

public class ATSplashAd extends StandInPlacement {
    private ATSplashExListener listener;
    /**
     * Stored but never read in this stub, unlike the real SDK, which uses it to time out the load.
     */
    private final int fetchTimeout;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchTimeout) {
        super(placementId);
        this.listener = listener;
        this.fetchTimeout = fetchTimeout;
    }

    public void setAdListener(ATSplashExListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        auction("splash",
                () -> {
                    // The flag is always false here, since no timeout is ever applied.
                    if (listener != null) listener.onAdLoaded(false);
                },
                error -> {
                    if (listener != null) listener.onNoAdError(error);
                });
    }

    public void show(Activity activity, ViewGroup container) {
        final ATAdInfo info = take();
        if (info == null) return;
        if (container == null) {
            StandInAds.showFullScreen(activity, COLOR,
                    () -> {
                        if (listener != null) listener.onAdShow(info);
                    },
                    () -> {
                        if (listener != null) listener.onAdClick(info);
                    },
                    () -> {
                        if (listener != null) listener.onAdDismiss(info, new ATSplashAdExtraInfo(1));
                    });
            return;
        }
        FrameLayout root = StandInAds.closablePlaceholder(activity, COLOR,
                () -> {
                    if (listener != null) listener.onAdClick(info);
                },
                () -> {
                    if (listener != null) listener.onAdDismiss(info, new ATSplashAdExtraInfo(1));
                });
        container.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        StandInAds.post(() -> {
            if (listener != null) listener.onAdShow(info);
        });
    }
}

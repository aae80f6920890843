/* Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), not the real SDK: only the members the app calls. show() puts the full-screen placeholder over the current activity. */
package com.facebook.ads;

import android.app.Activity;
import android.content.Context;

import standin.StandInAds;

public class InterstitialAd extends StandInAd {
    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    public boolean show() {
        Activity activity = StandInActivities.current(context);
        if (!loaded || destroyed || activity == null) return false;
        final InterstitialAdListener l = listener instanceof InterstitialAdListener ? (InterstitialAdListener) listener : null;
        StandInAds.showFullScreen(activity, COLOR,
                () -> {
                    if (l != null) {
                        l.onInterstitialDisplayed(this);
                        l.onLoggingImpression(this);
                    }
                },
                () -> {
                    if (listener != null) listener.onAdClicked(this);
                },
                () -> {
                    if (l != null) l.onInterstitialDismissed(this);
                });
        return true;
    }
}

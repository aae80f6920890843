/* Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), not the real SDK: only the members the app calls. show() puts the full-screen placeholder in its own activity, started from the ad's context as the SDK does. */
package com.facebook.ads;

import android.content.Context;

import standin.StandInAds;

public class InterstitialAd extends StandInAd {
    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    public boolean show() {
        if (!loaded || destroyed) return false;
        final InterstitialAdListener l = listener instanceof InterstitialAdListener ? (InterstitialAdListener) listener : null;
        StandInAds.showFullScreen(StandInAds.showingContext(context), COLOR,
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

/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not the real SDK: only the members the app calls. load fills after the short delay; show puts the full-screen placeholder over the activity. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandInFullScreen;

public class InterstitialAd {
    private final StandInFullScreen screen = new StandInFullScreen();
    private final String adUnitId;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        StandInFullScreen.load(() -> callback.onAdLoaded(new InterstitialAd(adUnitId)));
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return screen.getResponseInfo();
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        screen.setFullScreenContentCallback(callback);
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        screen.setOnPaidEventListener(listener);
    }

    public void show(Activity activity) {
        screen.show(activity);
    }
}

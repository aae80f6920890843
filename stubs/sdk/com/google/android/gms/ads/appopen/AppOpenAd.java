/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not the real SDK: only the members the app calls. load fills after the short delay; show puts the full-screen placeholder over the activity. */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandInFullScreen;

public class AppOpenAd {
    private final StandInFullScreen screen = new StandInFullScreen();

    AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        StandInFullScreen.load(() -> callback.onAdLoaded(new AppOpenAd()));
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

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}

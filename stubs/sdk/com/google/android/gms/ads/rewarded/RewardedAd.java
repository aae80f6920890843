/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not the real SDK: only the members the app calls. load fills after the short delay. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandInFullScreen;

public class RewardedAd {
    private final StandInFullScreen screen = new StandInFullScreen();

    RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        StandInFullScreen.load(() -> callback.onAdLoaded(new RewardedAd()));
    }

    public ResponseInfo getResponseInfo() {
        return screen.getResponseInfo();
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        screen.setFullScreenContentCallback(callback);
    }

    public void show(Activity activity) {
        screen.show(activity);
    }
}

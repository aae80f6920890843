/* Stand-in for TradPlus (com.tradplus.ads), not the real SDK: only the members the app calls. */
package com.tradplus.ads.open.nativead;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;

public abstract class NativeAdListener {
    public void onAdLoaded(TPAdInfo info, TPBaseAd baseAd) {
    }

    public void onAdLoadFailed(TPAdError error) {
    }

    public void onAdImpression(TPAdInfo info) {
    }

    public void onAdClicked(TPAdInfo info) {
    }

    public void onAdClosed(TPAdInfo info) {
    }

    public void onAdShowFailed(TPAdError error, TPAdInfo info) {
    }
}

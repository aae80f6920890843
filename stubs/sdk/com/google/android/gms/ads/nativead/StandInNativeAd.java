/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not the real SDK: only the members the app calls. The native ad object the stand-in AdLoader hands out. */
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

/**
 * Returns fixed placeholder text instead of served assets, never fires the paid-event listener,
 * and after destroy only stops reporting impressions and clicks.
 */
final class StandInNativeAd extends NativeAd {
    private final AdListener adListener;
    private final ResponseInfo responseInfo;
    private OnPaidEventListener paidListener;
    private boolean impressed;
    private boolean destroyed;

    StandInNativeAd(AdListener adListener, ResponseInfo responseInfo) {
        this.adListener = adListener;
        this.responseInfo = responseInfo;
    }

    @Override
    public String getHeadline() {
        return "Ad";
    }

    @Override
    public String getBody() {
        return "Placeholder ad";
    }

    @Override
    public String getCallToAction() {
        return "Open";
    }

    @Override
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    @Override
    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    @Override
    AdListener listener() {
        return destroyed ? null : adListener;
    }

    @Override
    boolean markImpression() {
        if (impressed || destroyed) return false;
        impressed = true;
        return true;
    }
}

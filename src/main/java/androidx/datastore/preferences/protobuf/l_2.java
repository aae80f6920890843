/*
 * Builds one com.facebook.internal.g_2 in its constructor from the ad and the constant 14, then
 * passes every InterstitialAdCallback and AdCallback method straight to it with the same
 * arguments. The class keeps no state of its own and does no filtering, reordering or checking. So
 * whatever the ad's events lead to is decided entirely by g_2 and by that 14.
 */
package androidx.datastore.preferences.protobuf;

import ads.mediation.AdCallback;
import ads.mediation.BaseAd;
import ads.mediation.InterstitialAdCallback;
import ads.mediation.PriceSample;

/**
 * The callback a banner controller reports to (the app's class its callers name
 * {@code androidx.datastore.preferences.protobuf.l_2}): each event goes to the banner ad it loads
 * for, as com.facebook.internal.g_2 does for the other formats.
 */
public final class l_2 implements InterstitialAdCallback, AdCallback {
    /**
     * The single receiver of every event: it is final and set once, so all events of one l_2 reach
     * the same g_2 instance in the order they are called.
     */
    private final com.facebook.internal.g_2 target;

    public l_2(BaseAd ad) {
        // The ad is not checked for null here, and 14 is passed through as is; what either means
        // is left to g_2.
        this.target = new com.facebook.internal.g_2(ad, 14);
    }

    @Override
    public void onAdShown() {
        target.onAdShown();
    }

    @Override
    public void onRevenue(double value) {
        target.onRevenue(value);
    }

    @Override
    public void onAdDismissed() {
        target.onAdDismissed();
    }

    @Override
    public void onPriceSample(PriceSample sample) {
        target.onPriceSample(sample);
    }

    @Override
    public void onBidSuccess(double price) {
        target.onBidSuccess(price);
    }

    @Override
    public void onAdReady() {
        target.onAdReady();
    }

    @Override
    public void onPriceUpdated(double newPrice) {
        target.onPriceUpdated(newPrice);
    }

    @Override
    public void onAdFailed(int errorCode, String message) {
        // The code and message go on unchanged; onError below forwards its own pair the same way,
        // so the two failure paths stay separate.
        target.onAdFailed(errorCode, message);
    }

    @Override
    public void onAdFinished() {
        target.onAdFinished();
    }

    @Override
    public void onError(int errorCode, String message) {
        target.onError(errorCode, message);
    }

    @Override
    public void setAdStatus(int status) {
        target.setAdStatus(status);
    }

    @Override
    public void onAdClicked() {
        target.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        target.onAdClosed();
    }

    @Override
    public void onToponCustomUnReady() {
        target.onToponCustomUnReady();
    }

    @Override
    public void onBiddingFailed() {
        target.onBiddingFailed();
    }
}

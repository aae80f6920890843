/*
 * Relays Facebook Audience Network interstitial events to an InterstitialAdWrapper. Load, click,
 * impression and dismissal map to the wrapper's matching calls, errors become reportFailure, and
 * the displayed event is ignored.
 */
package ads.mediation;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class FacebookAdListener implements InterstitialAdListener {
    public final InterstitialAdWrapper wrapper;

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    public FacebookAdListener(InterstitialAdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.wrapper.onAdLoaded();
    }

    @Override
    public void onAdClicked(Ad ad) {
        this.wrapper.onAdClicked();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        this.wrapper.onAdImpression();
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // The SDK's error code and message are forwarded unchanged.
        int code = error.getErrorCode();
        String message = error.getErrorMessage();
        wrapper.reportFailure(code, message);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        wrapper.onAdDismissed();
    }
}

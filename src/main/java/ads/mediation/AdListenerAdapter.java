/*
 * Forwards the callbacks of the Audience Network AdListener to the wrapped BannerAdAdapter. Clicks
 * go to reportClick, loads to notifyLoaded and impressions to reportImpression. Errors go to
 * onError with the code and message taken from AdError. The Ad argument is not used by any
 * callback.
 */
package ads.mediation;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public final class AdListenerAdapter implements AdListener {
    public final BannerAdAdapter listener ;

    public AdListenerAdapter(BannerAdAdapter bannerAdAdapter) {
        this.listener = bannerAdAdapter;
    }


    @Override
    public void onAdClicked(Ad ad) {
        this.listener.reportClick();
    }


    @Override
    public void onAdLoaded(Ad ad) {
        this.listener.notifyLoaded();
    }


    @Override
    public void onError(Ad ad, AdError adError) {
        int errorCode = adError.getErrorCode();
        String errorMessage = adError.getErrorMessage();
        this.listener.onError(errorCode, errorMessage);
    }


    @Override
    public void onLoggingImpression(Ad ad) {
        this.listener.reportImpression();
    }
}

/*
 * Forwards Facebook native ad events to a BannerAdAdapter. Load, click and impression map to the
 * matching owner calls, an error becomes onLoadFailed with the SDK's code and message, and media
 * downloads are ignored.
 */
package ads.mediation;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

public final class FacebookNativeListener implements NativeAdListener {
    
    public  final BannerAdAdapter owner;

    /**
     * The string argument is not stored; only the adapter is kept.
     */
    public FacebookNativeListener(String str, BannerAdAdapter bannerAdLoader) {
        this.owner = bannerAdLoader;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        this.owner.onAdClicked();
    }

    @Override
    public final void onAdLoaded(Ad ad) {

        this.owner.onLoaded();
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        int errorCode = adError.getErrorCode();
        String errorMessage = adError.getErrorMessage();
        this.owner.onLoadFailed(errorCode, errorMessage);
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        this.owner.onLoggingImpression();
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
    }
}

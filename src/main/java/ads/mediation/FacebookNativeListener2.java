/*
 * Forwards Facebook Audience Network native ad events to a NativeAdAdapter2. Load, click and
 * impression go to its matching handlers, errors pass the SDK's code and message through
 * reportFailure, and media downloads are ignored.
 */
package ads.mediation;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

public final class FacebookNativeListener2 implements NativeAdListener {
  public final NativeAdAdapter2 owner;

  public FacebookNativeListener2(NativeAdAdapter2 owner) {
    this.owner = owner;
  }

  @Override
  public void onAdLoaded(Ad ad) {
    owner.onLoaded();
  }

  @Override
  public void onAdClicked(Ad ad) {
    owner.onClicked();
  }

  @Override
  public void onLoggingImpression(Ad ad) {
    owner.onImpression();
  }

  @Override
  public void onError(Ad ad, AdError adError) {
    int code = adError.getErrorCode();
    String message = adError.getErrorMessage();
    owner.reportFailure(code, message);
  }

  @Override
  public void onMediaDownloaded(Ad ad) {}
}

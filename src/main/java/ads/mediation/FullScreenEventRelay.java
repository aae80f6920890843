/*
 * Forwards AdMob full screen content events to the controller it was built with, cast to
 * AppOpenLoader when variant is 0 and to AdMobInterstitialAdapter for any other value. The variant
 * must match the controller's actual class, or each callback throws ClassCastException. Show
 * failures pass on the AdError code and message.
 */
package ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import fullscreen.FullScreenListener;

public final class FullScreenEventRelay extends FullScreenContentCallback {
    // 0 relays to an app open ad, any other value to an interstitial.
    public final int variant;
    /**
     * Declared as FullScreenListener but only used after a cast to one of the two concrete
     * classes.
     */
    public final FullScreenListener listener;

    public FullScreenEventRelay(BaseAdController baseAdController, int i) {
        this.variant = i;
        this.listener = baseAdController;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.variant) {
            case 0:
                ((AppOpenLoader) this.listener).onDismiss();
                return;
            default:
                ((AdMobInterstitialAdapter) this.listener).onDismiss();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.variant) {
            case 0:
                ((AppOpenLoader) this.listener).onShowFailed(adError.getCode(), adError.getMessage());
                return;
            default:
                ((AdMobInterstitialAdapter) this.listener).onShowFailed(adError.getCode(), adError.getMessage());
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.variant) {
            case 0:
                ((AppOpenLoader) this.listener).onImpression();
                return;
            default:
                ((AdMobInterstitialAdapter) this.listener).onImpression();
                return;
        }
    }

    /**
     * Left empty, so neither target is told when content appears; impressions come through
     * onAdImpression.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
    }

    @Override
    public final void onAdClicked() {
        switch (this.variant) {
            case 0:
                ((AppOpenLoader) this.listener).onClick();
                return;
            default:
                ((AdMobInterstitialAdapter) this.listener).onClick();
                return;
        }
    }
}

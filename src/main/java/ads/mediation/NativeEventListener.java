/*
 * Forwards AnyThink native ad impressions and clicks to the owning NativeAdAdapter; the video
 * start, end, progress and deeplink callbacks do nothing.
 */
package ads.mediation;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventExListener;

public final class NativeEventListener implements ATNativeEventExListener {
    public final NativeAdAdapter owner;

    public NativeEventListener(NativeAdAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo aTAdInfo) {
        NativeAdAdapter adapter = this.owner;
        adapter.notifyImpression();
        // The impression is reported first in every case; the extra impression data is built from
        // the ad info and sent only when the SDK supplies that info.
        if (aTAdInfo != null) {
            adapter.notifyImpressionData(com.facebook.applinks.b_2.d(aTAdInfo));
        }
    }

    @Override
    public final void onAdVideoStart(ATNativeAdView atNativeAdView) {
    }

    @Override
    public final void onAdVideoEnd(ATNativeAdView atNativeAdView) {
    }

    @Override
    public final void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {
    }

    @Override
    public final void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo aTAdInfo, boolean z) {
    }

    @Override
    public final void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo aTAdInfo) {
        this.owner.notifyClick();
    }
}

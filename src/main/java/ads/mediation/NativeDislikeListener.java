/*
 * Turns the close-button click on an AnyThink native ad view into a close notification on the
 * owning NativeAdAdapter; the view and ad info arguments are not used.
 */
package ads.mediation;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;

public final class NativeDislikeListener extends ATNativeDislikeListener {
    public final NativeAdAdapter owner;

    public NativeDislikeListener(NativeAdAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo aTAdInfo) {
        this.owner.notifyClose();
    }
}

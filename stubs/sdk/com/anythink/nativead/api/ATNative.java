/* Stand-in for TopOn / AnyThink (com.anythink), not the real SDK: only the members the app calls. makeAdRequest runs the auction; getNativeAd hands out the filled ad once. */
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInPlacement;

public class ATNative extends StandInPlacement {
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        super(placementId);
        this.listener = listener;
    }

    public void makeAdRequest() {
        auction("native",
                () -> {
                    if (listener != null) listener.onNativeAdLoaded();
                },
                error -> {
                    if (listener != null) listener.onNativeAdLoadFail(error);
                });
    }

    public NativeAd getNativeAd() {
        ATAdInfo info = take();
        return info == null ? null : new NativeAd(info);
    }
}

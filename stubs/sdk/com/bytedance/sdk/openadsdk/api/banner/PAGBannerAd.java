/* Stand-in for Pangle (com.pangle.global:ads-sdk), not the real SDK: only the members the app calls. The banner view is the placeholder; it reports being shown once on screen and a tap as a click. */
package com.bytedance.sdk.openadsdk.api.banner;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.api.PAGStandInAd;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import standin.StandInAds;

public class PAGBannerAd extends PAGStandInAd {
    private final int height;
    private FrameLayout view;
    private boolean shown;

    PAGBannerAd(int height) {
        this.height = height;
    }

    public static void loadAd(String placementId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        fill(listener, new PAGBannerAd(request.size.height));
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    /** The view is built on first use with the application context of the stand-in. */
    public View getBannerView() {
        if (view == null) {
            Context context = PAGSdk.context();
            view = new FrameLayout(context) {
                @Override
                protected void onAttachedToWindow() {
                    super.onAttachedToWindow();
                    if (!shown && interactionListener != null) {
                        shown = true;
                        interactionListener.onAdShowed();
                    }
                }
            };
            View ad = StandInAds.placeholder(context, COLOR, height);
            ad.setOnClickListener(v -> {
                if (interactionListener != null) interactionListener.onAdClicked();
            });
            view.addView(ad);
        }
        return view;
    }

    public void destroy() {
        if (view != null) view.removeAllViews();
        view = null;
    }
}

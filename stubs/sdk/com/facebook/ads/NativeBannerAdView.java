/* Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), not the real SDK: only the members the app calls. render() builds the placeholder view of a loaded native banner; a tap reports a click. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Collections;

import standin.StandInAds;

public final class NativeBannerAdView {
    public enum Type {
        HEIGHT_50(50), HEIGHT_100(100), HEIGHT_120(120);

        final int height;

        Type(int height) {
            this.height = height;
        }
    }

    private NativeBannerAdView() {
    }

    public static View render(Context context, NativeBannerAd ad, Type type, NativeAdViewAttributes attributes) {
        FrameLayout view = StandInAds.placeholder(context, StandInAd.COLOR, type.height);
        ad.register(view, Collections.<View>singletonList(view));
        return view;
    }
}

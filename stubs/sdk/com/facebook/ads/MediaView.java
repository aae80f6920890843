/* Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), not the real SDK: only the members the app calls. Shows the placeholder shape once the ad is registered. */
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import standin.StandInAds;

public class MediaView extends RelativeLayout {
    public MediaView(Context context) {
        super(context);
    }

    void fill() {
        removeAllViews();
        addView(StandInAds.placeholder(getContext(), StandInAd.COLOR, 120));
    }
}

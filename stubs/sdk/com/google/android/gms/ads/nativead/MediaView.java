/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not the real SDK: only the members the app calls. Shows the placeholder shape of the bound native ad. */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import standin.StandInAds;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    void bind() {
        removeAllViews();
        addView(StandInAds.placeholder(getContext(), Color.rgb(52, 168, 83), 120));
    }
}

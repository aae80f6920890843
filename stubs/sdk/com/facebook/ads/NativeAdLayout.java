/* Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), not the real SDK: only the members the app calls. */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context) {
        super(context);
    }
}

/* Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), not the real SDK: only the members the app calls. A native ad with placeholder assets; registered views report impression and clicks. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class NativeAdBase extends StandInAd {
    private View registered;
    private boolean impressed;

    NativeAdBase(Context context, String placementId) {
        super(context, placementId);
    }

    public String getAdvertiserName() {
        return "Ad";
    }

    public String getAdBodyText() {
        return "Placeholder ad";
    }

    public String getAdCallToAction() {
        return "Open";
    }

    void register(View container, List<View> clickable) {
        registered = container;
        for (View v : clickable) {
            v.setOnClickListener(x -> {
                if (listener != null) listener.onAdClicked(this);
            });
        }
        // Logs the impression at registration, not when the view is seen as in Audience Network.
        if (!impressed && listener != null) {
            impressed = true;
            listener.onLoggingImpression(this);
        }
    }

    /**
     * Clicks set up in register still reach the listener after this, unlike in Audience Network.
     */
    public void unregisterView() {
        registered = null;
    }

    public static final class NativeComponentTag {
        public static final NativeComponentTag AD_ICON = new NativeComponentTag();
        public static final NativeComponentTag AD_TITLE = new NativeComponentTag();
        public static final NativeComponentTag AD_BODY = new NativeComponentTag();
        public static final NativeComponentTag AD_CALL_TO_ACTION = new NativeComponentTag();

        private NativeComponentTag() {
        }

        public static void tagView(View view, NativeComponentTag tag) {
            view.setTag(tag);
        }
    }
}

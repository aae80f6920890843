/* Stand-in for TradPlus (com.tradplus.ads), not the real SDK: only the members the app calls. The app renders the ad's assets into its own layout; the views it marks clickable report clicks. */
package com.tradplus.ads.open.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;

import java.util.ArrayList;

public abstract class TPNativeAdRender {
    private final ArrayList<View> clickViews = new ArrayList<>();

    public abstract ViewGroup createAdLayoutView();

    public abstract ViewGroup renderAdView(TPNativeAdView tpNativeAdView);

    public ArrayList<View> getClickViews() {
        return clickViews;
    }

    private void clickable(View view, boolean click) {
        if (view != null && click && !clickViews.contains(view)) clickViews.add(view);
    }

    public void setImageView(ImageView view, boolean click) {
        clickable(view, click);
    }

    public void setIconView(ImageView view, boolean click) {
        clickable(view, click);
    }

    public void setTitleView(TextView view, boolean click) {
        clickable(view, click);
    }

    public void setSubTitleView(TextView view, boolean click) {
        clickable(view, click);
    }

    public void setCallToActionView(TextView view, boolean click) {
        clickable(view, click);
    }
}

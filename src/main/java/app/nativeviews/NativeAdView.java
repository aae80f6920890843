/*
 * A RelativeLayout that holds references to the child views an ad controller fills with the parts
 * of one native ad. Each reference starts null and is set by its setter. The getters return
 * whatever was last set, without checking that the view is inside this layout.
 */
package app.nativeviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * The app's frame of a native ad: the layout's views that show the ad's title, text, button,
 * icon, media and "Ad" flag. The network controllers fill them (see BaseAdController.showBanner).
 */
public class NativeAdView extends RelativeLayout {
    /**
     * These are plain fields, not looked up by id, so a caller must set each one before code reads
     * it, or its getter returns null.
     */
    private View titleView;
    private View descView;
    private View callToActionView;
    /**
     * The icon and media slots are typed as ViewGroups, so whatever fills them can add child
     * views.
     */
    private ViewGroup adIconView;
    private ViewGroup mediaView;
    private View adFlagView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getTitleView() {
        return titleView;
    }

    public void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    public View getDescView() {
        return descView;
    }

    public void setDescView(View descView) {
        this.descView = descView;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View callToActionView) {
        this.callToActionView = callToActionView;
    }

    public ViewGroup getAdIconView() {
        return adIconView;
    }

    public void setAdIconView(ViewGroup adIconView) {
        this.adIconView = adIconView;
    }

    public ViewGroup getMediaView() {
        return mediaView;
    }

    public void setMediaView(ViewGroup mediaView) {
        this.mediaView = mediaView;
    }

    public View getAdFlagView() {
        return adFlagView;
    }

    public void setAdFlagView(View adFlagView) {
        this.adFlagView = adFlagView;
    }
}

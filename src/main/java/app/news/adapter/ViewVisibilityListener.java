/*
 * Ad callbacks that hide the container (GONE, 8) when loading fails and show it (VISIBLE, 0) when
 * the ad is shown. Exceptions from the view calls are swallowed. Click and loaded events are
 * ignored.
 */
package app.news.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.startup.AdInteractionListener;

public final class ViewVisibilityListener implements AdInteractionListener {
    public final int variant;
    public final ViewGroup container;

    public ViewVisibilityListener(RelativeLayout relativeLayout, int i) {
        this.variant = i;
        this.container = relativeLayout;
    }

    @Override
    public final void onAdClick() {
    }

    @Override
    public final void onAdLoadFailed() {
        int i = this.variant;
        ViewGroup viewGroup = this.container;
        // Case 0 and the default branch do the same thing, so the variant value does not change
        // the outcome.
        switch (i) {
            case 0:
                try {
                    viewGroup.setVisibility(8);
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                try {
                    viewGroup.setVisibility(8);
                    return;
                } catch (Exception e2) {
                    return;
                }
        }
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdShow() {
        int i = this.variant;
        ViewGroup viewGroup = this.container;
        // As in onAdLoadFailed, every variant value takes the same path.
        switch (i) {
            case 0:
                try {
                    viewGroup.setVisibility(0);
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                try {
                    viewGroup.setVisibility(0);
                    return;
                } catch (Exception e2) {
                    return;
                }
        }
    }
}

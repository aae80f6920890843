/*
 * Ad callbacks that set a container's visibility: a failed load hides it (GONE, 8), and a shown ad
 * makes it VISIBLE (0). Exceptions from the view calls are swallowed.
 */
package app.news.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.startup.AdInteractionListener;

public final class AdLayoutListener implements AdInteractionListener {
    public final ViewGroup container;
    public final AdViewHolder holder;

    public AdLayoutListener(RelativeLayout relativeLayout, AdViewHolder adViewHolder) {
        this.container = relativeLayout;
        this.holder = adViewHolder;
    }

    @Override
    public final void onAdClick() {
    }

    @Override
    public final void onAdLoadFailed() {
        try {
            this.container.setVisibility(8);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdShow() {
        ViewGroup viewGroup = this.container;
        try {
            viewGroup.setVisibility(0);
            // Child index 1 is read, so a container with one child or none leaves holder.view
            // unchanged.
            if (viewGroup.getChildCount() > 1) {
                this.holder.view = viewGroup.getChildAt(1);
            }
        } catch (Exception e) {
        }
    }
}

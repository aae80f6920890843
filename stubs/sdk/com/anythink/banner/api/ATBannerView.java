/* Stand-in for TopOn / AnyThink (com.anythink), not the real SDK: only the members the app calls. loadAd runs the auction and shows the placeholder in the view; on screen it reports the show, a tap a click. */
package com.anythink.banner.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.StandInPlacement;

import java.util.Map;

import standin.StandInAds;

public class ATBannerView extends FrameLayout {
    private Placement placement;
    private ATBannerExListener listener;
    private ATAdSourceStatusListener statusListener;
    private Map<String, Object> localExtra;
    private ATAdInfo shown;
    private boolean reported;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        placement = new Placement(placementId);
        placement.setAdSourceStatusListener(statusListener);
        placement.setLocalExtra(localExtra);
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
        if (placement != null) placement.setLocalExtra(localExtra);
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.statusListener = listener;
        if (placement != null) placement.setAdSourceStatusListener(listener);
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        removeAllViews();
        listener = null;
    }

    public ATAdStatusInfo checkAdStatus() {
        if (placement == null) return new ATAdStatusInfo(false, false, null);
        return placement.checkAdStatus();
    }

    public void loadAd() {
        if (placement == null) return;
        placement.load(() -> {
            removeAllViews();
            View ad = StandInAds.placeholder(getContext(), StandInPlacement.COLOR, 50);
            ad.setOnClickListener(v -> {
                if (listener != null) listener.onBannerClicked(placement.current());
            });
            addView(ad);
            shown = null;
            reported = false;
            if (listener != null) listener.onBannerLoaded();
            if (isAttachedToWindow()) reportShow();
        }, error -> {
            if (listener != null) listener.onBannerFailed(error);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportShow();
    }

    private void reportShow() {
        if (placement == null || reported || !placement.isAdReady()) return;
        reported = true;
        shown = placement.current();
        if (listener != null) listener.onBannerShow(shown);
    }

    private static final class Placement extends StandInPlacement {
        Placement(String placementId) {
            super(placementId);
        }

        void load(Runnable onFilled, java.util.function.Consumer<com.anythink.core.api.AdError> onFailed) {
            winner = null;
            auction("banner", onFilled, onFailed);
        }

        ATAdInfo current() {
            return winner;
        }
    }
}

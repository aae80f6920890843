/* Stand-in for TopOn / AnyThink (com.anythink), not the real SDK: only the members the app calls. State shared by the stand-in ad formats: the placement, its auction and the ad it filled. */
package com.anythink.core.api;

import java.util.Map;

public class StandInPlacement {
    public static final int COLOR = 0xFF00897B;

    protected final String placementId;
    protected ATAdSourceStatusListener sourceStatusListener;
    protected Map<String, Object> localExtra;
    protected ATAdInfo winner;
    protected Object winnerAdapter;
    protected boolean loading;

    protected StandInPlacement(String placementId) {
        this.placementId = placementId;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.sourceStatusListener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public boolean isAdReady() {
        return winner != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, winner != null, winner);
    }

    /** Runs the auction unless one is running or an ad is ready; onFilled/onFailed report the outcome. */
    protected void auction(String format, final Runnable onFilled, final java.util.function.Consumer<AdError> onFailed) {
        if (loading) return;
        if (winner != null) {
            standin.StandInAds.post(onFilled);
            return;
        }
        loading = true;
        StandInAuction.run(placementId, format, localExtra, sourceStatusListener, new StandInAuction.Callback() {
            @Override
            public void onFilled(ATAdInfo info, Object adapter) {
                loading = false;
                winner = info;
                winnerAdapter = adapter;
                onFilled.run();
            }

            @Override
            public void onFailed(AdError error) {
                loading = false;
                onFailed.accept(error);
            }
        });
    }

    /** The ad leaves the placement once it is shown. */
    protected ATAdInfo take() {
        ATAdInfo info = winner;
        winner = null;
        winnerAdapter = null;
        return info;
    }
}

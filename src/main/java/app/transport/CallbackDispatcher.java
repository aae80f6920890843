package app.transport;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ai.language.open.translate.ui.news.NewsListActivity;
import com.willy.ratingbar.BaseRatingBar;

import ads.mediation.AdMobInterstitialAdapter;
import ads.mediation.AppOpenLoader;
import app.ui2.RatingDialog;

/**
 * The app's merged callback that its callers name {@code app.transport.CallbackDispatcher}; kind
 * picks the role. 28 and 29: the paid event of an AdMob app-open ad (owner AppOpenLoader) or
 * interstitial (owner AdMobInterstitialAdapter), reported as the ad's impression revenue. 7: the
 * news list's pull to refresh (owner NewsListActivity) reloads the list. 10: the rating dialog's
 * stars (owner RatingDialog): a rating the user sets ends the stars' demo animation. 4: the AI chat's
 * listening dialog was cancelled (owner ChatMateActivity): the chat is no longer speaking.
 */
public final class CallbackDispatcher implements OnPaidEventListener, SwipeRefreshLayout.OnRefreshListener,
        BaseRatingBar.OnRatingChangeListener, android.content.DialogInterface.OnCancelListener {
    public final Object owner;
    public final int kind;

    public CallbackDispatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        switch (kind) {
            case 28: {
                AppOpenLoader loader = (AppOpenLoader) owner;
                loader.onPriceSample(com.bumptech.glide.c_2.c(value, loader.adSourceId));
                break;
            }
            case 29: {
                AdMobInterstitialAdapter adapter = (AdMobInterstitialAdapter) owner;
                adapter.onPriceSample(com.bumptech.glide.c_2.c(value, adapter.adSourceId));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCancel(android.content.DialogInterface dialog) {
        if (kind == 4) {
            // The chat's listening dialog was cancelled: no result will end the speaking state.
            ((com.ai.language.open.translate.ui.conversation.ChatMateActivity) owner).setSpeaking(false);
        }
    }

    @Override
    public void onRefresh() {
        if (kind == 7) {
            ((NewsListActivity) owner).getViewModel().loadHistory(false, null);
        }
    }

    @Override
    public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        if (kind == 10 && fromUser) {
            RatingDialog dialog = (RatingDialog) owner;
            if (dialog.starsJob != null) {
                dialog.starsJob.cancel(null);
            }
            dialog.hasRated = true;
        }
    }
}

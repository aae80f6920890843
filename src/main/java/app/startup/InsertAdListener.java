/*
 * Handles show events for an interstitial displayed over an activity, sharing a boolean flag and a
 * Job holder with its creator. On show it clears the flag, updates AdManager counters and
 * timestamps, sets insertShowing, and stores the Job of a delay coroutine in the holder. On show
 * failure or close it sets the flag back to true and clears insertShowing. The activity's delegate
 * is called only while the activity is neither destroyed nor finishing.
 */
package app.startup;

import android.app.Activity;
import android.os.SystemClock;

import app.analytics.AnalyticsReporter;
import app.analytics.ClickTracker;
import com.ai.language.open.translate.ui.base.BaseActivity;
import app.adinfo.AdInfo;
import adlistener.AdShowListener;
import jobs.DispatcherProvider;
import kotlinx.coroutines.Job;
import app.launcher.CoroutineLauncher;
import kotlin.jvm.internal.Ref;

public final class InsertAdListener implements AdShowListener {
    /**
     * Shared Ref: false while the ad is on screen, true after it fails to show or closes.
     */
    public final Ref.BooleanRef adState;
    public final Activity activity;
    public final AccessibilityDelegateWrapper listener;
    public final Ref.ObjectRef holder;

    public InsertAdListener(
            Ref.BooleanRef adState,
            BaseActivity activity,
            AccessibilityDelegateWrapper listener,
            Ref.ObjectRef holder) {
        this.adState = adState;
        this.activity = activity;
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public void onAdLoadStart(AdInfo adInfo) {
        if (adInfo != null) com.bumptech.glide.c_2.w(adInfo);
    }

    @Override
    public void onAdReward() {
    }

    @Override
    public void onAdShown(AdInfo adInfo) {
        adState.element = false;
        SystemClock.elapsedRealtime();
        AdManager.resetDailyStats();
        AdManager.countHourlyShow();
        String adId = adInfo != null && adInfo.id != null ? adInfo.id : "";
        AnalyticsReporter.trackEventWithArg(
                AnalyticsReporter.INSTANCE,
                "AT_insert_show",
                adId
        );
        AdManager.lastLoadTime = SystemClock.elapsedRealtime();
        // The delegate's views are touched only while the activity is still alive.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            if (listener != null) {
                listener.resetLanguageView();
            }
        }
        AdManager.insertShowing = true;
        // 启动展示后的协程任务并保存其句柄
        Job timeoutHandler = CoroutineLauncher.launch(DispatcherProvider.getMain(), null, 0, new InterstitialAdDelayCoroutine(adState, activity, listener, null), 3);
        holder.element = timeoutHandler;
    }

    @Override
    public void onAdShowFailed(AdInfo adInfo, com.google.gson.internal.f_2 error) {
        // On failure the flag returns to true, and "insertsf" is reported with
        // String.valueOf(error.u).
        adState.element = true;
        AdManager.insertShowing = false;
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            if (listener != null) {
                listener.refreshLanguageView();
            }
        }
        AnalyticsReporter.trackEventWithArg(
                AnalyticsReporter.INSTANCE,
                "insertsf",
                String.valueOf(error.u)
        );
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {

        adState.element = true;

        AdManager.insertShowing = false;
        // 仅在 Activity 仍存活时回调
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            if (listener != null) {
                listener.updateLanguageView();
            }
        }
        // trackShowCount runs on every close, whether or not the activity is still alive.
        AdManager.trackShowCount();
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
        AdManager.updateDailyCounter();
        String insertId = adInfo != null && adInfo.id != null ? adInfo.id : "";
        AnalyticsReporter.trackEventWithArg(
                AnalyticsReporter.INSTANCE,
                "AT_insert_click",
                insertId
        );
        ClickTracker.record(AnalyticsReporter.trackers.insertTracker, insertId);
        AdManager.lastShownTime = SystemClock.elapsedRealtime();
    }
}

/*
 * Handles show events for an open ad in two variants chosen by adType, sharing a boolean flag and
 * a Job holder with the caller. onAdShown sets the flag false, records lastInsertTime, reports
 * events, calls callback.onShow and stores the launched coroutine's Job in the holder.
 * onAdShowFailed and onAdClosed set the flag true and cancel that Job. A failure hands the
 * callback to AdManager.onOpenAdClosed, while a close clears BaseApplication.isLaunchReported and
 * calls callback.onAdClosed directly. The variants differ only in event names and in which
 * coroutine is started.
 */
package app.startup;

import android.os.SystemClock;

import app.analytics.AnalyticsReporter;
import app.analytics.ClickTracker;
import com.ai.language.open.translate.app.BaseApplication;
import app.adinfo.AdInfo;
import adlistener.AdShowListener;
import jobs.DispatcherProvider;
import kotlinx.coroutines.Job;
import app.launcher.CoroutineLauncher;
import kotlin.jvm.internal.Ref;

/**
 * 开屏广告事件监听器
 */
public final class OpenAdListener implements AdShowListener {
    public final Ref.BooleanRef adState;
    public final Ref.ObjectRef holder;
    public final AdClosedCallback callback;

    /**
     * Only 0 is handled specially; every other value takes the default branch.
     */
    public final int adType;  // 0 = open interstitial, other = open ad

    public OpenAdListener(
            Ref.BooleanRef adState,
            Ref.ObjectRef holder,
            AdClosedCallback callback,
            int adType) {
        this.adType = adType;
        this.adState = adState;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onAdLoadStart(AdInfo data) {
        // Both branches pass a non-null data to c_2.w and ignore a null one.
        switch (adType) {
            case 0:
                if (data != null) com.bumptech.glide.c_2.w(data);
                break;
            default:
                if (data != null) com.bumptech.glide.c_2.w(data);
                break;
        }
    }

    @Override
    public void onAdShowFailed(AdInfo data, com.google.gson.internal.f_2 error) {
        switch (adType) {
            case 0:
                // The event text has the form "subAdPlatform=<platform>,errorMsg=<error.u>"; a
                // null data gives "subAdPlatform=null".
                AnalyticsReporter.trackEventWithArg(
                        AnalyticsReporter.INSTANCE,
                        "AT_openinsf",
                        "subAdPlatform=" + (data != null ? data.platform : null)
                                + ",errorMsg=" + error.u
                );
                // 重置状态
                adState.element = true;
                // 取消作业
                Job f = (Job) holder.element;
                // The holder is empty when the failure arrives before any show, hence the null
                // check before cancel.
                if (f != null) {
                    f.cancel(null);
                }
                AdManager.onOpenAdClosed(callback);
                break;
            default:
                adState.element = true;
                // 取消作业
                Job k = (Job) holder.element;
                // The default branch cancels and hands off to AdManager before reporting, the
                // reverse of the order used for type 0.
                if (k != null) k.cancel(null);
                AdManager.onOpenAdClosed(callback);
                // 上报失败
                AnalyticsReporter.trackEventWithArg(AnalyticsReporter.INSTANCE, "AT_opensf", "subAdPlatform=" + (data != null ? data.platform : null) + ",errorMsg=" + error.u);

                break;
        }
    }

    /* ---------- 展示回调 ---------- */

    @Override
    public void onAdShown(AdInfo d) {
        switch (adType) {
            case 0:
                adState.element = false;
                AdManager.lastInsertTime = SystemClock.elapsedRealtime();
                SystemClock.elapsedRealtime();
                // 重置每日统计
                AdManager.resetDailyStats();
                // 上报展示
                AnalyticsReporter.trackEvent("AT_openins", null);
                AnalyticsReporter.trackEventWithArg(
                        AnalyticsReporter.INSTANCE,
                        "AT_Ad_open_show",
                        String.valueOf(AdManager.openSceneId)
                );

                if (callback != null) callback.onShow();

                // onAdClosed and onAdShowFailed cancel the Job stored here. A second onAdShown
                // would overwrite it without cancelling the first.
                holder.element = CoroutineLauncher.launch(DispatcherProvider.getMain(), null, 0, new AppOpenAdCoroutine(adState, callback, null), 3);

                break;
            default:
                adState.element = false;
                AdManager.lastInsertTime = SystemClock.elapsedRealtime();
                SystemClock.elapsedRealtime();
                // 重置每日统计
                AdManager.resetDailyStats();
                // 上报展示
                AnalyticsReporter.trackEvent("AT_opens", null);
                AnalyticsReporter.trackEventWithArg(
                        AnalyticsReporter.INSTANCE,
                        "AT_Ad_open_show",
                        String.valueOf(AdManager.openSceneId)
                );

                if (callback != null) callback.onShow();

                // Same as above, but the stored Job comes from OpenAdLoadJob.
                holder.element = CoroutineLauncher.launch(DispatcherProvider.getMain(), null, 0, new OpenAdLoadJob(adState, callback, null), 3);

                break;
        }
    }

    /**
     * Rewards are ignored.
     */
    @Override
    public void onAdReward() {
    }

    @Override
    public void onAdClosed(AdInfo d) {
        switch (adType) {
            case 0:
                adState.element = true;
                // 取消作业
                Job i = (Job) holder.element;
                if (i != null) i.cancel(null);
                // isLaunchReported is cleared before the callback runs, so the callback already
                // sees it false.
                BaseApplication.isLaunchReported = false;

                if (callback != null) {
                    callback.onAdClosed();
                }
                break;
            default:
                adState.element = true;
                // 取消作业
                Job n = (Job) holder.element;
                if (n != null) n.cancel(null);
                BaseApplication.isLaunchReported = false;

                if (callback != null) {
                    callback.onAdClosed();
                }
                break;
        }
    }

    @Override
    public void onAdClicked(AdInfo data) {
        // Both branches are identical: they update the daily counter, report openSceneId, record
        // it with the open tracker and store lastShownTime.
        switch (adType) {
            case 0:
                AdManager.updateDailyCounter();
                AnalyticsReporter.trackEventWithArg(
                        AnalyticsReporter.INSTANCE,
                        "AT_Ad_open_click",
                        String.valueOf(AdManager.openSceneId)
                );
                ClickTracker.record(AnalyticsReporter.trackers.openTracker, AdManager.openSceneId);

                AdManager.lastShownTime = SystemClock.elapsedRealtime();
                break;
            default:
                AdManager.updateDailyCounter();
                AnalyticsReporter.trackEventWithArg(
                        AnalyticsReporter.INSTANCE,
                        "AT_Ad_open_click",
                        String.valueOf(AdManager.openSceneId)
                );
                ClickTracker.record(AnalyticsReporter.trackers.openTracker, AdManager.openSceneId);

                AdManager.lastShownTime = SystemClock.elapsedRealtime();
                break;
        }
    }
}

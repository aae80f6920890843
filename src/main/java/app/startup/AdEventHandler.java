/*
 * Turns ad load, show, failure and click events into analytics events, AdManager bookkeeping and
 * coroutine launches, for five ad kinds chosen by adType. Each callback switches on adType. It
 * then updates the shared static fields in AdManager (insertShowing, lastLoadTime, lastInsertTime,
 * lastShownTime) and forwards matching events to the optional AdInteractionListener. Type 2 keeps
 * insertShowing in step with its lifecycle: a show sets it true, and a load or load failure sets
 * it false. notifyReady lets a caller ask for an immediate onAdLoaded when AdManager already holds
 * a ready ad.
 */
package app.startup;

import android.os.SystemClock;

import app.analytics.AnalyticsReporter;
import app.analytics.ClickTracker;
import app.adinfo.AdInfo;
import adlistener.AdLoadListener;
import errors.ErrorReporter;
import jobs.DispatcherProvider;
import app.launcher.CoroutineLauncher;

public final class AdEventHandler implements AdLoadListener {
    // 0 = banner, 1 = native banner, 2 = native interstitial, 3 = native, other = native open ad
    public final int adType;
    /**
     * May be null; every forward to it is guarded by a null check.
     */
    public final AdInteractionListener listener;

    public AdEventHandler(AdInteractionListener listener, int adType) {
        this.adType = adType;
        this.listener = listener;
    }

    @Override
    public void onAdLoadStart(AdInfo adInfo) {
        // All five branches behave the same: a non-null adInfo is passed to c_2.w, and a null one
        // is ignored.
        switch (adType) {
            case 0:
                if (adInfo != null) com.bumptech.glide.c_2.w(adInfo);
                break;
            case 1:
                if (adInfo != null) com.bumptech.glide.c_2.w(adInfo);
                break;
            case 2:
                if (adInfo != null) com.bumptech.glide.c_2.w(adInfo);
                break;
            case 3:
                if (adInfo != null) com.bumptech.glide.c_2.w(adInfo);
                break;
            default:
                if (adInfo != null) com.bumptech.glide.c_2.w(adInfo);
                break;
        }
    }

    @Override
    public void onAdLoaded(AdInfo adInfo) {
        // Only type 2 reacts to a finished load; every other type does nothing here.
        switch (adType) {
            case 2:
                // A null adInfo or id becomes "", so the coroutine always receives a non-null id.
                String adId = adInfo != null && adInfo.id != null ? adInfo.id : "";
                // Starts RegisterNamedModuleCoroutine on the main dispatcher; the returned Job is
                // not kept, so nothing here can cancel it.
                CoroutineLauncher.launch(DispatcherProvider.getMain(), null, 0, new RegisterNamedModuleCoroutine(adId, null), 3);

                // Counts through trackShowCount and then clears insertShowing; it stays false
                // until onAdShown for this type sets it again.
                AdManager.trackShowCount();
                AdManager.insertShowing = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdShown(AdInfo adInfo) {
        // Every branch first forwards onAdShow to the listener, if there is one, then does its
        // type-specific bookkeeping.
        switch (adType) {
            case 0:
                if (listener != null) listener.onAdShow();
                // Types 0 and 1 both report under "AT_banner_show", so this event does not tell
                // banner and native banner apart.
                AnalyticsReporter.trackEventWithArg(
                        AnalyticsReporter.INSTANCE,
                        "AT_banner_show",
                        adInfo != null && adInfo.id != null ? adInfo.id : ""
                );
                break;
            case 1:
                if (listener != null) listener.onAdShow();
                AnalyticsReporter.trackEventWithArg(
                        AnalyticsReporter.INSTANCE,
                        "AT_banner_show",
                        adInfo != null && adInfo.id != null ? adInfo.id : ""
                );
                break;
            case 2:
                if (listener != null) listener.onAdShow();
                SystemClock.elapsedRealtime();
                // Daily stats are reset and the hourly show counted before the show event is
                // reported.
                AdManager.resetDailyStats();
                AdManager.countHourlyShow();
                String insertAdId = adInfo != null && adInfo.id != null ? adInfo.id : "";
                AnalyticsReporter.trackEventWithArg(
                        AnalyticsReporter.INSTANCE,
                        "AT_insert_show",
                        insertAdId
                );
                // Stores the show time as lastLoadTime and marks an interstitial as showing; the
                // load and load-failure callbacks for this type set insertShowing back to false.
                AdManager.lastLoadTime = SystemClock.elapsedRealtime();
                AdManager.insertShowing = true;
                break;
            case 3:
                if (listener != null) listener.onAdShow();
                AnalyticsReporter.trackEventWithArg(
                        AnalyticsReporter.INSTANCE,
                        "AT_native_show",
                        adInfo != null && adInfo.id != null ? adInfo.id : ""
                );
                // After the native show event, SaveAccountJob is launched with the same adInfo,
                // which may be null.
                CoroutineLauncher.launch(DispatcherProvider.getMain(), null, 0, new SaveAccountJob(adInfo, null), 3);

                break;
            default:
                if (listener != null) listener.onAdShow();
                // The open-ad show records lastInsertTime rather than lastLoadTime. It reports two
                // events, the second carrying openSceneId as text.
                AdManager.lastInsertTime = SystemClock.elapsedRealtime();
                SystemClock.elapsedRealtime();
                AdManager.resetDailyStats();
                AnalyticsReporter.trackEvent("AT_opennas", null);
                AnalyticsReporter.trackEventWithArg(
                        AnalyticsReporter.INSTANCE,
                        "AT_Ad_open_show",
                        String.valueOf(AdManager.openSceneId)
                );
                // BootstrapSyncCoroutine runs on the main dispatcher; its Job is discarded.
                CoroutineLauncher.launch(DispatcherProvider.getMain(), null, 0, new BootstrapSyncCoroutine(null), 3);

                break;
        }
    }

    /**
     * Rewards are ignored for every type.
     */
    @Override
    public void onAdReward() {
    }

    @Override
    public void onAdLoadFailed(AdInfo adInfo, com.google.gson.internal.f_2 error) {
        // Each branch reports a type-specific failure event carrying String.valueOf(error.u). The
        // error is dereferenced without a check, so a null error throws NullPointerException.
        switch (adType) {
            case 0:
                AnalyticsReporter.trackEventWithArg(
                        AnalyticsReporter.INSTANCE,
                        "bannersf",
                        String.valueOf(error.u)
                );
                if (listener != null) listener.onAdLoadFailed();
                break;
            case 1:
                AnalyticsReporter.trackEventWithArg(
                        AnalyticsReporter.INSTANCE,
                        "bannernativesf",
                        String.valueOf(error.u)
                );
                if (listener != null) listener.onAdLoadFailed();
                break;
            case 2:
                // For type 2 the listener is told before the event is reported; the other types
                // report first.
                if (listener != null) listener.onAdLoadFailed();
                AnalyticsReporter.trackEventWithArg(
                        AnalyticsReporter.INSTANCE,
                        "insertnativesf",
                        String.valueOf(error.u)
                );
                // Clears insertShowing and then launches RegisterNamedDataCoroutine with the slot
                // id, using "" when the id is missing.
                String insertSlotId = adInfo != null && adInfo.id != null ? adInfo.id : "";
                AdManager.insertShowing = false;
                CoroutineLauncher.launch(DispatcherProvider.getMain(), null, 0, new RegisterNamedDataCoroutine(insertSlotId, null), 3);

                break;
            case 3:
                AnalyticsReporter.trackEventWithArg(
                        AnalyticsReporter.INSTANCE,
                        "nativesf",
                        String.valueOf(error.u)
                );
                if (listener != null) listener.onAdLoadFailed();
                break;
            default:
                AnalyticsReporter.trackEventWithArg(
                        AnalyticsReporter.INSTANCE,
                        "opennasf",
                        String.valueOf(error.u)
                );
                if (listener != null) listener.onAdLoadFailed();
                break;
        }
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
        // Every branch calls updateDailyCounter first and ends by storing elapsedRealtime in
        // lastShownTime.
        switch (adType) {
            case 0:
                AdManager.updateDailyCounter();
                AnalyticsReporter.trackEventWithArg(
                        AnalyticsReporter.INSTANCE,
                        "AT_banner_click",
                        adInfo != null && adInfo.id != null ? adInfo.id : ""
                );
                // Types 0 and 1 both record against the banner tracker.
                ClickTracker.record(
                        AnalyticsReporter.trackers.bannerTracker,
                        adInfo != null && adInfo.id != null ? adInfo.id : ""
                );

                AdManager.lastShownTime = SystemClock.elapsedRealtime();
                break;
            case 1:
                AdManager.updateDailyCounter();
                AnalyticsReporter.trackEventWithArg(
                        AnalyticsReporter.INSTANCE,
                        "AT_banner_click",
                        adInfo != null && adInfo.id != null ? adInfo.id : ""
                );
                ClickTracker.record(
                        AnalyticsReporter.trackers.bannerTracker,
                        adInfo != null && adInfo.id != null ? adInfo.id : ""
                );

                AdManager.lastShownTime = SystemClock.elapsedRealtime();
                break;
            case 2:
                AdManager.updateDailyCounter();
                // 如果 adInfo 为 null，就传空串
                String insertId = adInfo == null
                        ? ""
                        : (adInfo.id != null ? adInfo.id : "");
                // 统计点击
                AnalyticsReporter.trackEventWithArg(
                        AnalyticsReporter.INSTANCE,
                        "AT_insert_click",
                        insertId
                );
                ClickTracker.record(AnalyticsReporter.trackers.insertTracker, insertId);
                AdManager.lastShownTime = SystemClock.elapsedRealtime();
                break;
            case 3:
                AdManager.updateDailyCounter();
                AnalyticsReporter.trackEventWithArg(
                        AnalyticsReporter.INSTANCE,
                        "AT_native_click",
                        adInfo != null && adInfo.id != null ? adInfo.id : ""
                );
                ClickTracker.record(
                        AnalyticsReporter.trackers.nativeTracker,
                        adInfo != null && adInfo.id != null ? adInfo.id : ""
                );

                // Only the native type forwards the click to the listener.
                if (listener != null) listener.onAdClick();

                // Any Throwable from the launch goes to ErrorReporter, so the lastShownTime update
                // below still runs.
                try {
                    CoroutineLauncher.launch(DispatcherProvider.getMain(), null, 0, new SaveUserConfigJob(adInfo, null), 3);

                } catch (Throwable t) {
                    ErrorReporter.report(t);
                }

                AdManager.lastShownTime = SystemClock.elapsedRealtime();
                break;
            default:
                AdManager.updateDailyCounter();
                AnalyticsReporter.trackEventWithArg(
                        AnalyticsReporter.INSTANCE,
                        "AT_Ad_open_click",
                        String.valueOf(AdManager.openSceneId)
                );
                // ClickTracker receives openSceneId as-is, while the analytics event receives its
                // String.valueOf form.
                ClickTracker.record(AnalyticsReporter.trackers.openTracker, AdManager.openSceneId);

                AdManager.lastShownTime = SystemClock.elapsedRealtime();
                break;
        }
    }

    /**
     * 如果广告已就绪，直接回调 onAdLoaded()
     */
    public void notifyReady() {
        // Banner readiness comes from the banner loader's cached ad; every other type asks
        // AdManager.isNativeLoaded(). The listener gets onAdLoaded only when the ad is ready and a
        // listener exists. Otherwise nothing is called, not even onAdLoadFailed. For example,
        // adType 2 with no native ad loaded produces no callback.
        switch (adType) {
            case 0:
                boolean bannerReady = AdManager.getBannerLoader().getCachedAd() != null;
                if (bannerReady && listener != null) {
                    listener.onAdLoaded();
                }
                break;
            case 1:
                boolean nativeReady = AdManager.isNativeLoaded();
                if (nativeReady && listener != null) {
                    listener.onAdLoaded();
                }
                break;
            case 2:
                boolean insertReady = AdManager.isNativeLoaded();
                if (insertReady && listener != null) {
                    listener.onAdLoaded();
                }
                break;

            case 3:
                boolean nativeReady2 = AdManager.isNativeLoaded();
                if (nativeReady2 && listener != null) {
                    listener.onAdLoaded();
                }
                break;
            default:
                boolean insertReady2 = AdManager.isNativeLoaded();
                if (insertReady2 && listener != null) {
                    listener.onAdLoaded();
                }
                break;
        }


    }
}

/*
 * Tracks activity lifecycle events to detect when the app moves between foreground and background,
 * and drives ads, analytics and shared app state from those transitions. A count of started
 * activities, plus the started and paused flags, marks the transitions. The first start flips the
 * app to foreground. The stop that brings the count to zero while paused flips it back. Entering
 * the foreground reloads active ad sessions, preloads ads and arms pendingAdCheck, which the next
 * onActivityResumed consumes to decide on a back-to-app open ad. Entering the background releases
 * active ad sessions and may launch a delayed ad push check.
 */
package app.startup2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock

import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.base.BaseActivity
import com.ai.language.open.translate.ui.init.InitActivity
import com.ai.language.open.translate.ui.main.MainActivity
import com.ai.language.open.translate.ui.screen.MediaProjectionCreateActivity
import com.ai.language.open.translate.ui.screen.ScreenTransActivity
import com.facebook.internal.u_2
import com.google.gson.JsonObject

import app.startup.AdManager
import ads.AdPreloadMode as AdPlacement

import app.translate.GuidePrompter
import app.translate.NotificationHelper
import app.translate.PrefStore
import app.translate.SyncConfigRequest
import app.translate.ToastUtils

import app.config.AdConfig
import app.launcher.CoroutineLauncher

import java.util.Objects
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import ads.mediation.AdConfigManager
import ads.mediation.AdMarker
import ads.mediation.AdSession2
import ads.mediation.AdFactory
import ads.mediation.AdTypeFactory
import ads.mediation.FirstFormatFactory
import ads.mediation.ResultFactory
import ads.mediation.ThirdFormatFactory

import app.analytics.Analytics
import app.analytics.AnalyticsReporter
import app.analytics.SessionRefreshContinuation
import app.analytics.SessionStartContinuation

import app.ui.screentrans.PanelController

class ActivityTrackerCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * Number of activities between onActivityStarted and onActivityStopped; the background
     * transition fires only when it drops back to zero.
     */
    var startedCount = 0
    /**
     * True while the app counts as foreground; set on the first start and cleared on the
     * background transition, so the foreground block in onActivityStarted runs once per return to
     * the app.
     */
    var started = false
    /**
     * Armed on each foreground entry and consumed by the following onActivityResumed, which
     * Android calls after onActivityStarted, so the back-to-app ad check runs once per return.
     */
    var pendingAdCheck = false
    /**
     * True from the last pause until the next resume; it starts true because nothing has resumed
     * yet, and onActivityStopped requires it before treating the app as backgrounded.
     */
    var paused = true

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Objects.toString(activity)
        // -1 marks lastResumeTime as not yet loaded, so the stored value is read at most once per
        // process.
        if (BaseApplication.lastResumeTime == -1L) {
            val stored = PrefStore.getLong("nYUiERlFZV", -1L)
            BaseApplication.lastResumeTime = stored
            // With no stored value the current time is saved and tracking is initialized; later
            // processes find the stored time and skip this branch.
            if (stored == -1L) {
                BaseApplication.lastResumeTime = System.currentTimeMillis()
                PrefStore.put(System.currentTimeMillis(), "nYUiERlFZV")
                AnalyticsReporter.initTracking(activity, StartupTask.SYNC_REGISTRATION)
            }
        }
        // Registered here so onActivityDestroyed can fall back to another live activity when the
        // current one goes away.
        BaseApplication.activeActivities.add(activity)
        BaseApplication.currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        Objects.toString(activity)
        BaseApplication.activeActivities.remove(activity)
        // Only a destroyed current activity is replaced, with the last remaining entry of
        // activeActivities, or null when none remain.
        if (BaseApplication.currentActivity == activity) {
            BaseApplication.currentActivity = BaseApplication.activeActivities.lastOrNull() as Activity?
        }
        AnalyticsReporter.flushPending(null)
    }

    override fun onActivityPaused(activity: Activity) {
        Objects.toString(activity)
        paused = true
    }

    override fun onActivityResumed(activity: Activity) {
        Objects.toString(activity)
        paused = false

        // A pending rating prompt is dropped as soon as any BaseActivity other than MainActivity
        // resumes.
        if (GuidePrompter.ratingPending && activity is BaseActivity<*, *> && activity !is MainActivity) {
            GuidePrompter.ratingPending = false
        }

        if (AdManager.insertShowing && activity is BaseActivity<*, *>) {
            val isMain = activity is MainActivity
            // While an insert ad is showing, MainActivity resuming with showCount equal to
            // maxShowCount and no blocking dialog arms a rating prompt, unless a rating time was
            // stored within 23 hours.
            if (isMain &&
                AdManager.showCount == AdManager.maxShowCount &&
                !GuidePrompter.blockingDialogShowing
            ) {
                val lastRating = PrefStore.getLong("Yaoaadliidfa8dkgdsdagasdaSdRhu", -1L)
                // Example: a time stored 10 hours ago gives 10 < 23, so nothing is armed; the -1
                // default (nothing stored) counts as not recent and arms the prompt.
                val hasRecentRating = lastRating != -1L &&
                    System.currentTimeMillis() - lastRating < TimeUnit.HOURS.toMillis(23L)
                if (!hasRecentRating) {
                    GuidePrompter.ratingPending = true
                }
            }
            // The insert flag is cleared only when a BaseActivity other than MainActivity resumes;
            // resuming MainActivity leaves it set.
            if (!isMain) {
                AdManager.insertShowing = false
            }
        }

        if (GuidePrompter.popupShowing && activity is MainActivity) {
            GuidePrompter.popupShowing = false
        }

        paused = false

        // Pending ad check on resume
        if (pendingAdCheck) {
            pendingAdCheck = false
            try {
                val currentActivity = BaseApplication.currentActivity
                // Init, media-projection and screen-translation screens never get the back-to-app
                // ad.
                if (currentActivity is BaseActivity<*, *> &&
                    currentActivity !is InitActivity &&
                    currentActivity !is MediaProjectionCreateActivity &&
                    currentActivity !is ScreenTransActivity
                ) {
                    // If either flag is set, no ad is requested for this return and isForeground
                    // is cleared, so only this one return is skipped; otherwise the preload result
                    // is kept in isLaunchReported.
                    if (!BaseApplication.isForeground && !BaseApplication.isInBackground) {
                        AdManager.logSceneEvent("AT_Ad_back_open")
                        BaseApplication.isLaunchReported = AdManager.onlineAdPreload2(
                            activity = currentActivity,
                            scene = "AT_Ad_back_open",
                            preload = true,
                            extra = SyncConfigRequest()
                        )
                    } else {
                        BaseApplication.isForeground = false
                    }
                }
            } catch (e: Throwable) {
                // ignored
            }
        }

        // Cleared on every resume so a stale background flag cannot suppress the next return's ad
        // check.
        BaseApplication.isInBackground = false
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Counted on every start, including switches inside the app; the block below runs only
        // when started was false, that is on the first start after a background transition.
        startedCount++
        val wasStarted = !started
        started = true
        BaseApplication.dispatchPool.setActive(true)

        if (wasStarted) {
            // Record foreground time
            PrefStore.put(System.currentTimeMillis(), "XqTsLQGxTg")
            PanelController.controller.refresh()

            // Periodic interact_launch event, at most every three hours
            val lastReport = PrefStore.getLong("KEY_LAST_REPORT_INTERACT_LAUNCH", 0L)
            // Example: a report two hours ago gives 7200000, which is not above 10800000, so
            // nothing is sent; the default of 0 lets the first start ever report.
            if (System.currentTimeMillis() - lastReport > 10800000L) {
                PrefStore.put(System.currentTimeMillis(), "KEY_LAST_REPORT_INTERACT_LAUNCH")
                val params = JsonObject()
                try {
                    params.addProperty("l0sm", "interact_launch")
                    params.addProperty("timestamp", AdConfig.timestampNow())
                    AnalyticsReporter.reportEvent(params, StartupTask.RESET_DATA)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Launches SessionRefreshContinuation on Dispatchers.IO in a new MainScope; the
            // background path launches SessionStartContinuation the same way.
            CoroutineLauncher.launch(MainScope(), Dispatchers.IO, 0, SessionRefreshContinuation(null), 2)
            Analytics.trackEvents(activity)

            // Reset ad stage
            AdManager.openStage = 0
            AdManager.pendingCount = 0
            // Cleared on every foreground entry; onActivityStopped sets it to true on the way into
            // the background.
            AdConfigManager.loadingFlag = false

            // Report an ad click made less than five seconds before returning
            val clickWindow = System.currentTimeMillis() - AdConfigManager.lastLoadTime
            // lastLoadTime is reset to 0 below, so unless it is set again the difference is the
            // whole epoch time and this fails; a time set 3000 ms before returning gives 3000 <
            // 5000 and passes.
            if (clickWindow < 5000L) {
                val errorInfo = AdConfigManager.adListener
                if (errorInfo != null) {
                    val errorTs = System.currentTimeMillis()
                    val appPkg = AdConfigManager.appPackageName
                    val adUnit = errorInfo.adUnitId
                    val adType = errorInfo.adType
                    val params = JsonObject()
                    params.addProperty("l0sm", "ad_error_click")
                    params.addProperty("timestamp", errorTs)
                    params.addProperty("abcj", appPkg)
                    params.addProperty("lk0q", errorInfo.adName)
                    params.addProperty("i5va", errorInfo.network)
                    params.addProperty("cp3t", errorInfo.code)
                    params.addProperty("v78b", errorInfo.code)
                    params.addProperty("siv0", adUnit)
                    params.addProperty("sz6c", adType)
                    params.addProperty("cc3c", u_2.b(errorInfo.url))
                    params.addProperty("do08", clickWindow)
                    // The assembled params are handed to NotificationHelper only when adCache is
                    // non-null.
                    if (AdConfigManager.adCache != null) {
                        NotificationHelper.addTimestamp(params)
                    }
                }
            }
            // Reset after every check so a later start cannot match the same time again.
            AdConfigManager.lastLoadTime = 0L

            // Reload all ad caches
            val cache1 = FirstFormatFactory.instance.cache
            // Null entries are skipped; each non-null value is cast to AdMarker and then
            // AdSession2, so a value of another type throws here. Only sessions reporting isActive
            // are reloaded, and the same loop repeats for the four other factory caches.
            for (entry in cache1.entries) {
                val loader = entry.value as AdMarker? ?: continue
                val session = loader as AdSession2
                if (session.isActive) session.reload(true)
            }
            val cache2 = ResultFactory.instance.cache
            for (entry in cache2.entries) {
                val loader = entry.value as AdMarker? ?: continue
                val session = loader as AdSession2
                if (session.isActive) session.reload(true)
            }
            val cache3 = ThirdFormatFactory.instance.cache
            for (entry in cache3.entries) {
                val loader = entry.value as AdMarker? ?: continue
                val session = loader as AdSession2
                if (session.isActive) session.reload(true)
            }
            val cache4 = AdTypeFactory.instance.cache
            for (entry in cache4.entries) {
                val loader = entry.value as AdMarker? ?: continue
                val session = loader as AdSession2
                if (session.isActive) session.reload(true)
            }
            val cache5 = AdFactory.instance.cache
            for (entry in cache5.entries) {
                val loader = entry.value as AdMarker? ?: continue
                val session = loader as AdSession2
                if (session.isActive) session.reload(true)
            }

            Objects.toString(activity)
            val isNotInit = activity !is InitActivity

            // Preload
            AdManager.preloadOpen()
            // The open ad preloads on every foreground entry, but insert, native and banner ads
            // preload only when the starting activity is not InitActivity and dispatchPool is
            // enabled for MainActivity.
            if (isNotInit) {
                if (BaseApplication.dispatchPool.isEnabledFor(MainActivity::class.java)) {
                    AdManager.preloadInsert(AdPlacement.DEFAULT)
                    AdManager.preloadNative()
                    AdManager.preloadBanner()
                }
            }

            pendingAdCheck = true
        }

        // Every start, not only the foreground entry, makes the starting activity current.
        BaseApplication.currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
        Objects.toString(activity)
        // The background transition needs three things: no started activity left, the app still
        // marked as started, and the last activity already paused.
        startedCount--

        if (startedCount == 0 && started && paused) {
            // App went to background
            val dispatcher = BaseApplication.dispatchPool
            // Cleared so the next foreground return stores a fresh preload result.
            BaseApplication.isLaunchReported = false
            started = false
            dispatcher.setActive(false)
            activity.javaClass
            SystemClock.elapsedRealtime()

            // Record background time
            PrefStore.put(System.currentTimeMillis(), "sorWcdHPtv")
            PanelController.controller.refresh()

            CoroutineLauncher.launch(MainScope(), Dispatchers.IO, 0, SessionStartContinuation(null), 2)
            // Set while backgrounded; onActivityStarted clears it on return.
            AdConfigManager.loadingFlag = true

            // Release all ad caches
            val release1 = FirstFormatFactory.instance.cache
            // Mirrors the reload loops in onActivityStarted: active sessions in all five factory
            // caches are released while the app is in the background.
            for (entry in release1.entries) {
                val loader = entry.value as AdMarker? ?: continue
                val session = loader as AdSession2
                if (session.isActive) session.release()
            }
            val release2 = ResultFactory.instance.cache
            for (entry in release2.entries) {
                val loader = entry.value as AdMarker? ?: continue
                val session = loader as AdSession2
                if (session.isActive) session.release()
            }
            val release3 = ThirdFormatFactory.instance.cache
            for (entry in release3.entries) {
                val loader = entry.value as AdMarker? ?: continue
                val session = loader as AdSession2
                if (session.isActive) session.release()
            }
            val release4 = AdTypeFactory.instance.cache
            for (entry in release4.entries) {
                val loader = entry.value as AdMarker? ?: continue
                val session = loader as AdSession2
                if (session.isActive) session.release()
            }
            val release5 = AdFactory.instance.cache
            for (entry in release5.entries) {
                val loader = entry.value as AdMarker? ?: continue
                val session = loader as AdSession2
                if (session.isActive) session.release()
            }

            // Delayed ad push check
            if (!BaseApplication.isForeground && !BaseApplication.isInBackground) {
                // The push check runs only when neither BaseApplication flag is set and this
                // stored boolean is false (its default); it is launched on ToastUtils.scope and
                // not awaited.
                val prefFallback = PrefStore.getBoolean("fOevbXjIpc", false)
                if (!prefFallback) {
                    ToastUtils.scope.launch(block = DelayedCheckCoroutine())
                }
            }
        }
    }
}

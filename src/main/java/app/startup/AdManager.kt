package app.startup

import ads.AdPreloadMode
import ads.AdScene
import ads.mediation.AdConfigLoader
import ads.mediation.AdConfigManager
import ads.mediation.AdFactory
import ads.mediation.AdTypeFactory
import ads.mediation.BannerAdLoader
import ads.mediation.FirstFormatFactory
import ads.mediation.NativeAd2
import ads.mediation.OmState
import ads.mediation.ResultFactory
import ads.mediation.ThirdFormatFactory
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.ads4.AppOpenAdHandler
import app.ads4.BannerAdHandler
import app.ads4.InterstitialAdHandler
import app.ads4.NativeAdHandler
import app.adinfo.AdType
import app.analytics.AnalyticsReporter
import app.nativeviews.NativeAdView
import app.requests.RequestBodies
import app.translate.PrefStore
import com.ai.language.open.translate.R
import com.ai.language.open.translate.ui.base.BaseActivity
import com.ai.language.open.translate.ui.bb.InsertAdActivity
import com.ai.language.open.translate.ui.bb.StartOpenAdActivity
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The app's ads: it starts the ad config and the SDKs, asks each format's placement to load ahead
 * of need, and shows the ads when the screens ask (open ad on the splash and on the return from
 * the background, interstitials between screens, banners and native ads in the pages). A
 * subscriber (PrefStore "zsgjwlti" above 0) is shown and loaded nothing. Full-screen ads keep to
 * the limits below: an interval between two of them, a number per hour, and none after too many
 * clicks in a day.
 */
object AdManager {
    /** The placements of the formats (their ids in the ad config). */
    const val OPEN_PLACEMENT = "IAD_PUB_1004436"
    const val INSERT_PLACEMENT = "IAD_PUB_1004437"

    /** No full-screen ad within this time of the previous one. */
    const val FULL_SCREEN_INTERVAL_MS = 30_000L

    /** At most this many interstitials in an hour. */
    const val MAX_INSERTS_PER_HOUR = 8

    /** After this many ad clicks in a day no full-screen ad is shown until the next day. */
    const val MAX_CLICKS_PER_DAY = 10

    /** A click this recent counts as "recently shown" (the pushes wait). */
    const val RECENT_CLICK_MS = 60_000L

    private const val KEY_SUBSCRIBER = "zsgjwlti"
    private const val KEY_DAY = "ad_stats_day"
    private const val KEY_DAY_CLICKS = "ad_stats_day_clicks"
    private const val KEY_HOUR = "ad_stats_hour"
    private const val KEY_HOUR_INSERTS = "ad_stats_hour_inserts"

    /** Elapsed-realtime of the last open ad shown, the last interstitial shown, the last ad click. */
    @JvmField var lastInsertTime = 0L
    @JvmField var lastLoadTime = 0L
    @JvmField var lastShownTime = 0L

    /** An interstitial is on screen. */
    @JvmField var insertShowing = false

    /** Interstitials shown since start, and the count at which the rating prompt comes. */
    @JvmField var showCount = 0
    @JvmField var maxShowCount = 3

    /** The scene of the last open ad asked for, and the one the next ad requests are for. */
    @JvmField var openSceneId = ""
    @JvmField var nextSceneId = ""
    @JvmField var scene: AdScene = AdScene.DEFAULT

    /** Where the open ad of the start stands (reset on each return to the foreground). */
    @JvmField var openStage = 0
    @JvmField var pendingCount = 0
    @JvmField var startState = 0
    @JvmField var openLoadDone = false
    @JvmField var openShowDone = false
    @JvmField var firstInitDone = false
    @JvmField var secondInitDone = false
    @JvmField var openAdsReady = false

    private var initialized = false

    val openHandler: InterstitialAdHandler by lazy { InterstitialAdHandler() }
    val insertHandler: AppOpenAdHandler by lazy { AppOpenAdHandler(INSERT_PLACEMENT) }
    val bannerHandler: BannerAdHandler by lazy { BannerAdHandler() }
    val nativeHandler: NativeAdHandler by lazy { NativeAdHandler() }

    /** The native placement as the full-screen native ad activities use it. */
    val nativeLoader: NativeAdLoader by lazy { NativeAdLoader(nativeHandler) }

    @JvmStatic
    fun getOpenSceneId(): String = openSceneId

    @JvmStatic
    fun getOpenLoaderA(): InterstitialAdHandler = openHandler

    @JvmStatic
    fun getOpenLoaderB(): AppOpenAdHandler = insertHandler

    @JvmStatic
    fun getBannerLoader(): BannerAdHandler = bannerHandler

    /** The user bought the subscription: no ads. */
    @JvmStatic
    fun isSubscriber(): Boolean = PrefStore.getInt(KEY_SUBSCRIBER, 0) > 0

    /**
     * Starts the ad side: the ad config (stored copy first, then the backend's /shell/dinit) and
     * the reporting of ad events. Nothing for a subscriber.
     */
    @JvmStatic
    fun initAdSdk(context: Context, from: String) {
        if (isSubscriber()) return
        if (AdConfigManager.adLoader == null) AdConfigManager.adLoader = AdConfigLoader()
        AdConfigManager.appPackageName = context.packageName
        tracker.AdEventTracker.reporter = { AnalyticsReporter.reportEvent(it, null) }
        initialized = true
        AdConfigManager.adLoader?.enqueueAndDispatch(context, null)
        AdTypeFactory.instance.session(OPEN_PLACEMENT).listener = RequestBodies(3)
        ResultFactory.instance.session(INSERT_PLACEMENT).listener = RequestBodies(1)
    }

    private fun adsOn(): Boolean {
        if (isSubscriber()) return false
        if (!initialized) {
            val context = app.core.AppContextHolder.getContext() ?: return false
            initAdSdk(context, "lazy")
        }
        return true
    }

    /** Preloads for a reason (a push, the end of a subscription): the open ad and the interstitial. */
    @JvmStatic
    fun preloadInDaytime(reason: String) {
        preloadOpen()
        preloadInsert(AdPreloadMode.DEFAULT)
    }

    @JvmStatic
    fun preloadOpen() {
        if (!adsOn()) return
        openHandler.preload(false, RequestBodies(3))
    }

    @JvmStatic
    fun preloadInsert(mode: AdPreloadMode) {
        if (!adsOn()) return
        insertHandler.preload(false, RequestBodies(1))
    }

    @JvmStatic
    fun preloadBanner() {
        if (!adsOn()) return
        bannerHandler.preload(false, RequestBodies(0))
    }

    @JvmStatic
    fun preloadNative() {
        if (!adsOn()) return
        nativeHandler.preload(false, RequestBodies(2))
    }

    /** Stops every placement's loading (the user subscribed). */
    @JvmStatic
    fun releaseAll() {
        for (factory in listOf(AdTypeFactory.instance, ResultFactory.instance, FirstFormatFactory.instance,
            ThirdFormatFactory.instance, AdFactory.instance)) {
            for (session in factory.cache.values) session.release()
        }
    }

    @JvmStatic
    fun onPurchaseCompleted() = releaseAll()

    @JvmStatic
    fun refreshAdState() {
        if (isSubscriber()) releaseAll()
    }

    @JvmStatic
    fun setScene(scene: AdScene) {
        this.scene = scene
    }

    // --- limits

    private fun today(): Int {
        val c = Calendar.getInstance()
        return c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR)
    }

    private fun thisHour(): Long = System.currentTimeMillis() / 3_600_000L

    /** A new day starts the day's click count from 0. */
    @JvmStatic
    fun resetDailyStats() {
        val day = today()
        if (PrefStore.getInt(KEY_DAY, 0) != day) {
            PrefStore.put(day, KEY_DAY)
            PrefStore.put(0, KEY_DAY_CLICKS)
        }
    }

    /** An ad was clicked: counted for the day. */
    @JvmStatic
    fun updateDailyCounter() {
        resetDailyStats()
        PrefStore.put(PrefStore.getInt(KEY_DAY_CLICKS, 0) + 1, KEY_DAY_CLICKS)
    }

    /** An interstitial was shown: counted for the hour. */
    @JvmStatic
    fun countHourlyShow() {
        val hour = thisHour()
        if (PrefStore.getLong(KEY_HOUR, 0L) != hour) {
            PrefStore.put(hour, KEY_HOUR)
            PrefStore.put(0, KEY_HOUR_INSERTS)
        }
        PrefStore.put(PrefStore.getInt(KEY_HOUR_INSERTS, 0) + 1, KEY_HOUR_INSERTS)
    }

    /** An interstitial was closed (or a native interstitial loaded): one more towards the rating prompt. */
    @JvmStatic
    fun trackShowCount() {
        showCount++
    }

    /**
     * Whether a full-screen ad may be shown now: not for a subscriber, not within the interval
     * after the last full-screen ad, not past the hour's interstitials or the day's clicks.
     */
    @JvmStatic
    fun canShowAd(): Boolean {
        if (isSubscriber()) return false
        val now = SystemClock.elapsedRealtime()
        val last = maxOf(lastLoadTime, lastInsertTime)
        if (last > 0L && now - last < FULL_SCREEN_INTERVAL_MS) return false
        if (PrefStore.getLong(KEY_HOUR, 0L) == thisHour() &&
            PrefStore.getInt(KEY_HOUR_INSERTS, 0) >= MAX_INSERTS_PER_HOUR
        ) return false
        if (PrefStore.getInt(KEY_DAY, 0) == today() &&
            PrefStore.getInt(KEY_DAY_CLICKS, 0) >= MAX_CLICKS_PER_DAY
        ) return false
        return true
    }

    /** An ad was clicked a short while ago. */
    @JvmStatic
    fun isRecentlyShown(): Boolean =
        lastShownTime > 0L && SystemClock.elapsedRealtime() - lastShownTime < RECENT_CLICK_MS

    // --- open ad

    @JvmStatic
    fun logSceneEvent(scene: String) {
        nextSceneId = scene
        AnalyticsReporter.trackEvent(scene, null)
    }

    @JvmStatic
    fun logOpenAdEvent(scene: String) {
        openSceneId = scene
        AnalyticsReporter.trackEvent(scene, null)
    }

    /** An open ad (or the interstitial the open scenes may show instead) is ready. */
    @JvmStatic
    fun isOpenAdsReady(): Boolean = !isSubscriber() && openHandler.loadedAd() != null

    @JvmStatic
    fun hasReadyOpenAd(): Boolean = !isSubscriber() && isNativeLoaded()

    @JvmStatic
    fun onOpenAdComplete() {
        checkReady()
    }

    @JvmStatic
    fun checkReady() {
        openAdsReady = isOpenAdsReady()
    }

    @JvmStatic
    fun start() {
        preloadOpen()
    }

    /**
     * Shows the open ad of the scene: the open ad, else the interstitial. callback hears when it
     * shows and when it is closed (or fails). False when nothing was shown.
     */
    @JvmStatic
    fun showOpenAd(activity: Activity, scene: String, fromBackground: Boolean, callback: AdClosedCallback?): Boolean {
        if (!adsOn()) return false
        openSceneId = scene
        if (openHandler.loadedAd() != null && canShowOpen()) {
            val shown = openHandler.showInterstitial(
                activity, scene, AdType.OPEN, OpenAdListener(Ref.BooleanRef(), Ref.ObjectRef<Any?>(), callback, 1)
            )
            if (shown != null) {
                preloadOpen()
                return true
            }
        }
        if (insertHandler.loadedAd() != null && canShowOpen()) {
            val shown = insertHandler.showAppOpen(
                activity, scene, AdType.OPEN, OpenAdListener(Ref.BooleanRef(), Ref.ObjectRef<Any?>(), callback, 0)
            )
            if (shown != null) {
                preloadInsert(AdPreloadMode.DEFAULT)
                return true
            }
        }
        preloadOpen()
        return false
    }

    private fun canShowOpen(): Boolean {
        if (PrefStore.getInt(KEY_DAY, 0) == today() &&
            PrefStore.getInt(KEY_DAY_CLICKS, 0) >= MAX_CLICKS_PER_DAY
        ) return false
        val last = maxOf(lastLoadTime, lastInsertTime)
        return last == 0L || SystemClock.elapsedRealtime() - last >= FULL_SCREEN_INTERVAL_MS
    }

    /** The open ad ended (closed, failed, or timed out): the screen that waited goes on. */
    @JvmStatic
    fun onOpenAdClosed(callback: AdClosedCallback?) {
        callback?.onAdClosed()
    }

    /**
     * The open ad on the return from the background; without an open ad or interstitial, a ready
     * native ad is shown full-screen (StartOpenAdActivity). True when one is shown.
     */
    @JvmStatic
    fun onlineAdPreload2(activity: Activity, scene: String, preload: Boolean, extra: Any?): Boolean {
        var shown = showOpenAd(activity, scene, true, null)
        if (!shown && adsOn() && isNativeLoaded() && canShowAd()) {
            // Waiting until the activity is up; the delay job gives up after 5 s.
            StartOpenAdActivity.waiting = true
            StartOpenAdActivity.shown = false
            activity.startActivity(Intent(activity, StartOpenAdActivity::class.java))
            MainScope().launch { openAdDelayJob(null) }
            shown = true
        }
        if (preload && !shown) preloadOpen()
        return shown
    }

    // --- interstitials

    /**
     * Shows an interstitial in the scene when the limits allow one; listener (the text screen's)
     * hears its show and close. False when none was shown.
     */
    @JvmStatic
    @JvmOverloads
    fun showInsertAd(
        activity: BaseActivity<*, *>,
        scene: String,
        listener: AccessibilityDelegateWrapper? = null,
        report: Boolean = false,
        index: Int = 0
    ): Boolean {
        if (!adsOn()) return false
        if (report) logSceneEvent(scene)
        if (insertShowing || !canShowAd()) return false
        if (insertHandler.loadedAd() == null) {
            preloadInsert(AdPreloadMode.DEFAULT)
            return isNativeLoaded() && showNativeInsert(activity, scene, listener)
        }
        val shown = insertHandler.showAppOpen(
            activity, scene, AdType.INTER, InsertAdListener(Ref.BooleanRef(), activity, listener, Ref.ObjectRef<Any?>())
        )
        preloadInsert(AdPreloadMode.DEFAULT)
        return shown != null
    }

    /**
     * The ready native ad full-screen in place of an interstitial (InsertAdActivity, which reads
     * the scene from its extra); the delay coroutine gives up after 5 s if it has not come up.
     */
    private fun showNativeInsert(activity: Activity, scene: String, listener: AccessibilityDelegateWrapper?): Boolean {
        InsertAdActivity.isActive = true
        InsertAdActivity.timedOut = false
        activity.startActivity(Intent(activity, InsertAdActivity::class.java).putExtra("YaoadsaaseeaswrasfgrdsdssdaShu", scene))
        MainScope().launch { insertAdDelayCoroutine(activity, listener) }
        return true
    }

    // --- banners and native ads

    /** A listener of a page's banner or native ad: the page's callback, or a plain function for its load failure. */
    private fun interactionListener(callback: Any?): AdInteractionListener? = when (callback) {
        null -> null
        is AdInteractionListener -> callback
        is Function0<*> -> object : AdInteractionListener {
            override fun onAdLoaded() {}
            override fun onAdLoadFailed() {
                callback.invoke()
            }
            override fun onAdShow() {}
            override fun onAdClick() {}
        }
        else -> null
    }

    /**
     * Shows the ready banner in the page's container; without one, the callback hears when one has
     * loaded (and the page asks again). forceReload asks the placement to load.
     */
    @JvmStatic
    @JvmOverloads
    fun showBanner(
        activity: Activity,
        container: RelativeLayout,
        scene: String,
        nativeMode: Boolean = false,
        forceReload: Boolean = false,
        layoutRes: Int = 0,
        callback: Any? = null,
        index: Int = 0
    ): BannerAdLoader? {
        if (!adsOn()) return null
        val shown = bannerHandler.showBanner(activity, container, scene, AdEventHandler(interactionListener(callback), 0))
        if (shown != null || forceReload) preloadBanner()
        return shown
    }

    /** The home screen's banner (see showBanner). */
    @JvmStatic
    fun loadBanner(
        activity: Activity,
        container: RelativeLayout,
        adKey: String,
        isFullScreen: Boolean,
        layoutRes: Int,
        backupAdListener: Any?
    ): BannerAdLoader? = showBanner(activity, container, adKey, isFullScreen, true, layoutRes, backupAdListener)

    @JvmStatic
    fun isNativeLoaded(): Boolean = nativeHandler.loadedAd() != null

    /**
     * Shows the ready native ad in the page's container, in the layout layoutResId (its views
     * with the ids ad_title, ad_desc, action_btn, app_picture, media_view, app_name_text); without
     * one, the callback hears when one has loaded.
     */
    @JvmStatic
    @JvmOverloads
    fun showNativeAd(
        activity: Activity,
        container: RelativeLayout,
        adKey: String,
        layoutResId: Int,
        forceRefresh: Boolean = false,
        callback: Any? = null
    ): NativeAd2? {
        if (!adsOn()) return null
        val view = nativeView(activity, layoutResId)
        val shown = nativeHandler.showNative(activity, container, view, adKey, AdType.NATIVE, AdEventHandler(interactionListener(callback), 3))
        if (shown != null || forceRefresh) preloadNative()
        return shown
    }

    /** The app's native frame over the layout, with the layout's asset views set. */
    @JvmStatic
    fun nativeView(activity: Activity, layoutResId: Int): NativeAdView {
        val frame = NativeAdView(activity)
        val layout = LayoutInflater.from(activity).inflate(layoutResId, frame, false)
        frame.addView(layout)
        frame.setTitleView(layout.findViewById<View>(R.id.ad_title))
        frame.setDescView(layout.findViewById<View>(R.id.ad_desc))
        frame.setCallToActionView(layout.findViewById<View>(R.id.action_btn))
        frame.setAdIconView(layout.findViewById<View>(R.id.app_picture) as? ViewGroup)
        frame.setMediaView(layout.findViewById<View>(R.id.media_view) as? ViewGroup)
        frame.setAdFlagView(layout.findViewById<View>(R.id.app_name_text))
        return frame
    }

    /** The placement's outcome handed to a page's request (RequestBodies' onDone). */
    internal fun loaded(state: OmState): Boolean = state == OmState.OM_SUCCESS
}

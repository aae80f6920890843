/*
 * Runs the launch screen: it starts ad preloading, works out how the app was opened (notification,
 * share intent or plain start), handles consent, waits for an open ad while a progress bar fills,
 * then opens MainActivity with the launch data. onCreate and onNewIntent parse the intent into
 * fields. initData starts consent tracking. onResume picks the next step from those fields.
 * startLoading runs the long progress animation beside an ad wait, animateProgressComplete fills
 * the bar quickly, and goToMain builds the outgoing intent. goToMain is deferred through
 * finishRequested until initialized is true, and resumeAfterAd then continues it.
 */
package com.ai.language.open.translate.ui.init

import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.View
import android.view.WindowInsets
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.startup.AdManager
import ads.AdPreloadMode
import app.startup.ConsentManager
import app.analytics.AnalyticsReporter
import androidx.core.content.ContextCompat as ContextColors
import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.push.FirebaseCMService
import com.ai.language.open.translate.tool.addObserver
import com.ai.language.open.translate.ui.base.BaseActivity
import com.ai.language.open.translate.ui.main.MainActivity
import app.ui.binding.ProgressItemBinding
import app.dialog.DialogViewModel
import ext.UiExt
import insets.ViewInsetUtil
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import notification.NotificationCanceller
import app.init.animation.waitForAd
import splash.BackPressCallback
import app.init.animation.ConsentCallback
import app.init.animation.finishAfterDelay
import app.init.animation.startAfterDelay
import app.init.animation.runWhenResumedAfterDelay
import app.init.animation.registerLifecycleJob
import splash.PermissionNoticeCoroutine
import app.init.animation.PreferenceChangeListener
import splash.ProgressEndListener
import app.init.animation.refreshSessionAfterDelay
import app.init.animation.startSessionAfterDelay
import app.init.animation.SwitchSupplier
import app.init.animation.runAfterTimeout
import app.init.animation.animateViews
import app.statusbar.StatusBarUtils
import app.translate.FileTypes
import app.translate.NotificationHelper
import app.translate.PrefStore
import app.translate.ToastUtils

/**
 * Most state is a set of boolean flags read and written by onResume, the ad and consent callbacks
 * and goToMain; the order in which they flip decides whether the screen waits, restarts or
 * launches MainActivity.
 */
class InitActivity : BaseActivity<ProgressItemBinding, DialogViewModel>() {
    /**
     * -1 means no INTENT_FROM extra has been seen. readIntentExtras uses the current value as its
     * default, so a later intent without the extra keeps the earlier source. The value 6 makes
     * initData skip consent and ad waiting entirely.
     */
    private var fromSource = -1
    private var intentData: String? = null
    private var clickEvent: String? = null
    /**
     * Reset to 0 by every intent that lacks the "GxVMxpTymu" extra, and forwarded to MainActivity
     * under that same key.
     */
    private var sourceFlag = 0

    /**
     * Checked and cleared in onResume, so the notification permission check runs once per time it
     * is set.
     */
    var permissionNoticePending = false

    /**
     * Computed once in onCreate from the stored "fIxrMDYtgi" flag, which goToMain writes. It
     * therefore stays true for this whole instance even after that write.
     */
    var firstLaunch = false
    private var fromNotification = false
    private var fromShareIntent = false

    /**
     * Set when checkAdOpen showed an open ad, or forced by the fromSource 6 path; onResume then
     * goes straight to goToMain.
     */
    private var adReady = false
    var progressDone = false
    /**
     * Guards goToMain so MainActivity is started at most once per instance.
     */
    private var launched = false
    var progressStep = 0L
    private var progressAnimator: ObjectAnimator? = null

    private var loadJob: Job? = null
    private var launchIntent: Intent? = null
    var newIntentPending = false
    private var startTime = 0L
    var initialized = false
    /**
     * Records that checkAdOpen was called before consent finished, so resumeAfterAd can restart
     * loading.
     */
    private var adPending = false
    /**
     * Records that goToMain was called before consent finished, so resumeAfterAd can call it
     * again.
     */
    private var finishRequested = false
    var needsConsent = false
    var backBlocked = false

    var readyToStart = false
    /**
     * Makes the consent setup in initData run only on its first call for this instance.
     */
    private val started = AtomicBoolean(false)
    /**
     * Lazy, so ConsentManager is only built when loadAds or onPreDestroy first reads it.
     */
    private val adLoader = lazy { ConsentManager(this) }

    fun getAdLoader(): ConsentManager = adLoader.value

    private var mode = -1


    /**
     * True only for SEND or VIEW actions carrying non-null data whose MIME type exactly equals one
     * of the FileTypes.mimeTypes values. For example, a VIEW intent with data but an unlisted type
     * gives false.
     */
    private fun parseShareIntent(intent: Intent) {
        val action = intent.action
        val data = intent.data
        val type = intent.type
        fromShareIntent =
            (action == Intent.ACTION_SEND || action == Intent.ACTION_VIEW) && data != null && FileTypes.mimeTypes.values.contains(
                type
            )
    }

    override fun onPreCreate() {
        supportActionBar?.hide()

        // The reflective orientation reset only runs on API 26 (Android 8.0), and only when the
        // window is translucent; on every other case onPreCreate just hides the action bar.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O || !isTranslucent()) {
            return
        }
        try {
            // The private Activity field is opened, changed to an unspecified orientation and
            // closed again. Any reflection failure is printed and ignored, so launch continues.
            val field = android.app.Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            (field[this] as ActivityInfo).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Any one of three extras marks the launch as coming from a notification. For example,
     * KEY_NOTIFY_TYPE 0 with both strings empty or absent gives false.
     */
    private fun parseNotifyIntent(intent: Intent) {
        fromNotification = intent.getIntExtra("KEY_NOTIFY_TYPE", 0) > 0 ||
                !intent.getStringExtra("sazkgIeYiy").isNullOrEmpty() ||
                !intent.getStringExtra("type").isNullOrEmpty()
    }

    /**
     * Copies the launch extras onto the intent for MainActivity. INTENT_MODE is only written when
     * fromSource is set, so a mode arriving without INTENT_FROM is not forwarded.
     */
    private fun addLaunchExtras(out: Intent) {
        if (fromSource != -1) {
            out.putExtra("INTENT_FROM", fromSource)
        }
        if (fromSource != -1) {
            out.putExtra("INTENT_MODE", mode)
        }
        intentData?.let { out.putExtra("INTENT_DATA", it) }
        clickEvent?.let { out.putExtra("EXTRA_CLICK_EVENT", it) }
    }

    /**
     * While backBlocked is true, which startLoading sets during the ad wait, back shows a toast
     * instead of leaving.
     */
    override fun onBackPressed() {
        if (backBlocked) {
            ToastUtils.showToast(this, R.string.av0)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Ad preloading, the session timer and all intent parsing happen before super.onCreate, so
     * these fields are filled before BaseActivity's creation work runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        startTime = SystemClock.elapsedRealtime()
        AdManager.preloadOpen()
        AdManager.preloadInsert(AdPreloadMode.PRELOAD)

        lifecycleScope.launch {
            startSessionAfterDelay()
        }

        firstLaunch = !PrefStore.getBoolean("fIxrMDYtgi", false)

        val intent = this.intent
        launchIntent = intent
        readIntentExtras(intent)
        parseNotifyIntent(intent)
        parseShareIntent(intent)

        val pushType = intent.getStringExtra("type")
        if (pushType != null) {
            intent.getStringExtra("body")
        }
        // The posted notification is cancelled only for a positive id, and the click is reported
        // with its type and source extras.
        if (fromNotification) {
            val notifyId = this.intent.getIntExtra("KEY_NOTIFY_ID", 0)
            if (notifyId > 0) {
                NotificationCanceller(this).cancel(notifyId)
            }
            NotificationHelper.trackPushClick(
                this.intent.getIntExtra("KEY_NOTIFY_TYPE", 0),
                this.intent.getIntExtra("KEY_NOTIFY_FROM", 0)
            )
        }

        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Window insets for the root view go through ViewInsetUtil, since edge-to-edge drawing is
        // enabled just above.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root,
            ViewInsetUtil(3)
        )
    }

    /**
     * Runs on every resume. It clears a fixed set of notification ids, handles a pending
     * permission notice, then chooses between consent, launching MainActivity, restarting the
     * splash, waiting, or finishing the progress bar.
     */
    override fun onResume() {
        try {
            super.onResume()
            val canceller = NotificationCanceller(this@InitActivity)
            canceller.cancel(902)
            canceller.cancel(906)
            canceller.cancel(908)
            canceller.cancel(907)

            if (permissionNoticePending) {
                permissionNoticePending = false
                if (com.facebook.applinks.b_2.i(false)) {
                    PrefStore.put(true, "YTpqNsUXbS")
                    AnalyticsReporter.reportEvent("AT_Perm_notice_enable", "system")
                    ToastUtils.appScope.launch {
                        PermissionNoticeCoroutine()
                    }
                }
            }

            // First launch: pending consent comes first, then a shown ad launches MainActivity;
            // otherwise nothing happens until readyToStart is set.
            if (firstLaunch) {
                if (needsConsent) {
                    loadAds()
                    return
                }
                if (adReady) {
                    goToMain()
                    return
                }
                if (!readyToStart) {
                    return
                }
            } else {
                // A notification intent arrived while this screen was alive. The timer, ad flags,
                // task list, load job, animator and progress are all reset, ads are preloaded
                // again and the welcome animation replays. The method returns without finishing
                // the bar.
                if (newIntentPending) {
                    startTime = SystemClock.elapsedRealtime()
                    readyToStart = false
                    adReady = false
                    taskList?.clear()
                    binding.progressBar.visibility = View.GONE
                    val job = loadJob
                    if (job != null) {
                        job.cancel()
                    }
                    val animator = progressAnimator
                    if (animator != null) {
                        com.bumptech.glide.c_2.u(animator)
                    }
                    progressAnimator = null
                    binding.progressBar.progress = 0

                    AdManager.preloadOpen()
                    AdManager.preloadInsert(AdPreloadMode.PRELOAD)

                    lifecycleScope.launch {
                        refreshSessionAfterDelay()
                    }

                    progressDone = false
                    animateWelcomeViews()
                    newIntentPending = false
                    return
                }
                if (adReady) {
                    goToMain()
                    return
                }
                if (!readyToStart) {
                    return
                }
            }

            // Reached only when readyToStart is true and no ad has been shown.
            animateProgressComplete()
        } catch (t: Throwable) {
            val intent = this.intent
            finish()
            startActivity(intent)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    /**
     * Re-enables back and clears progressDone before replaying the entry animation. With four
     * views, the delay passed to animateViews is 2200 / 4 = 550 ms.
     */
    private fun animateWelcomeViews() {
        backBlocked = false
        progressDone = false
        val views = listOf(
            binding.iconSix as View,
            binding.titleText as View,
            binding.subtitleText as View,
            binding.progressBar as View
        )
        val delay = 2200L / views.size
        lifecycleScope.launch {
            animateViews(this@InitActivity, delay, views)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // On API 30 and above the system bars are hidden through the insets controller; older
        // versions use the deprecated immersive-sticky flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.navigationBars())
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            val flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = flags
        }

        onBackPressedDispatcher.addCallback(this, BackPressCallback())

        AdManager.logOpenAdEvent("AT_Ad_open")
        // The open-ad show counter is reset each time this screen is set up.
        AdManager.showCount = 0
        AnalyticsReporter.reportOnceEvent(1, "AT_Start_page_show_first")
        // Close every open activity that is not one of the app's own screens
        try {
            // Filtering first gives a separate list, so removing from BaseApplication.activities
            // inside the loop is done on a copy of the matches. Errors are swallowed.
            val others = BaseApplication.activities.filter { it !is BaseActivity<*, *> }
            for (activity in others) {
                activity.finish()
                BaseApplication.activities.remove(activity)
            }
        } catch (e: Throwable) {
        }
        StatusBarUtils.setStatusBarColor(this, ContextColors.getColor(this, R.color.color_199fff))
        setStatusBarDarkMode(!UiExt.isNightMode(this))

        parseNotifyIntent(intent)
        parseShareIntent(intent)

        if (!fromNotification) {
            TimeUnit.SECONDS.toMillis(30L)
            SystemClock.elapsedRealtime()
        }

        // On first launch the start-page event and startAfterDelay are skipped, because consent
        // handling drives the flow instead.
        if (firstLaunch) return

        AnalyticsReporter.logEvent("AT_Start_page_show", null)
        MainScope().launch {
            startAfterDelay()
        }
    }

    override fun initData() {
        // Source 6 skips consent and loading: every gate is marked as passed and adReady is set,
        // so the next onResume calls goToMain.
        if (this.fromSource == 6) {
            initialized = true
            needsConsent = false
            newIntentPending = false
            adReady = true
            return
        }

        animateWelcomeViews()
        if (!started.getAndSet(true)) {
            val consentReady = PrefStore.getBoolean("UtQXgBysqo", false)
            PrefStore.getBoolean("bMxdCJdFvQ", false)
            // A stored "UtQXgBysqo" flag counts as consent already done. Otherwise SwitchSupplier
            // is run once now for the IAB TCF consent-string key in the default preferences and
            // again on every preference change. The listener is unregistered in onDestroy, and
            // setup errors are ignored.
            if (consentReady) {
                initialized = true
                needsConsent = false
            } else {
                try {
                    val prefs = PreferenceManager.getDefaultSharedPreferences(this)
                    val consentChanged = SwitchSupplier(this, prefs, "IABTCF_TCString", 0)
                    consentChanged()
                    val listener = PreferenceChangeListener(consentChanged, 0)
                    prefs.registerOnSharedPreferenceChangeListener(listener)
                    lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            prefs.unregisterOnSharedPreferenceChangeListener(listener)
                        }
                    })
                } catch (err: Throwable) {
                }
            }
        }
        lifecycleScope.launch {
            registerLifecycleJob()
        }
    }

    /**
     * The new intent replaces the stored one and the fields are parsed again. Only a notification
     * intent sets newIntentPending, which makes the next onResume restart the splash.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        launchIntent = intent
        readIntentExtras(intent)
        parseNotifyIntent(intent)
        parseShareIntent(intent)

        if (fromNotification) {
            val notifyId = intent.getIntExtra("KEY_NOTIFY_ID", 0)
            if (notifyId > 0) {
                NotificationCanceller(this).cancel(notifyId)
            }
            NotificationHelper.trackPushClick(
                intent.getIntExtra("KEY_NOTIFY_TYPE", 0),
                intent.getIntExtra("KEY_NOTIFY_FROM", 0)
            )
            newIntentPending = true
        }
    }

    /**
     * If an open ad is already ready, the bar is finished at once. Otherwise back is blocked and a
     * timeout coroutine starts. Its job is shared with the progress-end listener and with
     * waitForAd, which lets either side complete it.
     */
    fun startLoading() {
        if (AdManager.isOpenAdsReady()) {
            animateProgressComplete()
            return
        }

        backBlocked = true

        val completion = lifecycleScope.launch {
            runAfterTimeout(this@InitActivity)
        }

        // A single target value animates from the bar's current progress to 100 over 11 s.
        // addObserver ties the animator to the lifecycle.
        val animator = ObjectAnimator.ofInt(binding.progressBar, "progress", 100).apply {
            duration = 11000L
            interpolator = AccelerateDecelerateInterpolator()
            addListener(ProgressEndListener(1, this@InitActivity, completion))
            addObserver(lifecycle)
        }

        progressAnimator = animator
        animator.start()

        // The "TNdjgrgUCo" flag is passed to waitForAd, and the step counter restarts at 0 for
        // each load.
        val maxRetry = PrefStore.getBoolean("TNdjgrgUCo", false)
        progressStep = 0

        loadJob = lifecycleScope.launch {
            waitForAd(this@InitActivity, false, maxRetry, completion)
        }
    }

    /**
     * Stops any running progress animation and ad wait, then fills the bar from its current value
     * to max in 500 ms. For example, at 40 of 100 it animates 40→100, and the end listener
     * receives the delayed resume job.
     */
    fun animateProgressComplete() {
        AdManager.preloadInsert(AdPreloadMode.DEFAULT)
        AdManager.preloadBanner()

        val animator = progressAnimator
        if (animator != null) {
            com.bumptech.glide.c_2.u(animator)
        }

        val jobToCancel = loadJob
        if (jobToCancel != null) {
            jobToCancel.cancel()
        }

        val completion = lifecycleScope.launch {
            runWhenResumedAfterDelay()
        }

        val animation = ObjectAnimator.ofInt(
            binding.progressBar,
            "progress",
            binding.progressBar.progress,
            binding.progressBar.max
        ).apply {
            duration = 500L
            addObserver(lifecycle)
            addListener(ProgressEndListener(completion, this@InitActivity))
        }
        animation.start()
    }

    /**
     * Returns false without showing anything if an ad was already shown or MainActivity was
     * launched. Before consent finishes it also returns false, but records adPending so loading
     * restarts later. Otherwise the result of showOpenAd becomes adReady.
     */
    fun checkAdOpen(): Boolean {
        if (adReady) {
            return false
        }
        if (launched) {
            return false
        }
        if (!initialized) {
            adPending = true
            return false
        }

        val shown = AdManager.showOpenAd(this, "AT_Ad_open", false, ConsentCallback(this))
        adReady = shown
        return shown
    }

    /** Marks consent handling as done and continues with whatever step was waiting for it. */
    fun resumeAfterAd(isSplashResumed: Boolean) {
        // Calls that arrive after the activity is finishing or destroyed are ignored.
        if (isDestroyed || isFinishing) return

        initialized = true
        needsConsent = false

        // Priority order: a deferred ad check restarts loading (posted, not run inline), then a
        // deferred goToMain runs, and only then does a first launch with a resumed splash show the
        // bar and load.
        if (adPending) {
            postAction { startLoading() }
        } else if (finishRequested) {
            goToMain()
        } else if (firstLaunch && isSplashResumed) {
            UiExt.show(binding.progressBar)
            binding.progressBar.alpha = 1f
            startLoading()
        }
    }

    /**
     * With the stored "UtQXgBysqo" flag set, consent is treated as done and no request is made.
     * Otherwise consent is requested, passing the stored test id only when "bMxdCJdFvQ" is true
     * and an empty string otherwise.
     */
    fun loadAds() {
        try {
            val consentReady = PrefStore.getBoolean("UtQXgBysqo", false)
            val needConsent = PrefStore.getBoolean("bMxdCJdFvQ", false)
            if (consentReady) {
                initialized = true
                needsConsent = false
                return
            }
            val testDeviceId = PrefStore.getString("XcnZMjdfcV", "YaoadsaaaseeahswrasfgrdsdsdsdaShu")
            adLoader.value.requestConsent(
                if (needConsent) testDeviceId else "",
                true,
                ConsentCallback(this)
            )

            // If consent information already allows ad requests, the flow continues at once. Any
            // exception also continues it, so a failed request does not hold the splash.
            val canShowAds = adLoader.value.consentInformation?.canRequestAds() == true
            if (canShowAds) {
                resumeAfterAd(false)
            }
        } catch (t: Throwable) {
            resumeAfterAd(false)
        }
    }

    fun goToMain() {
        // Before consent finishes, the launch is deferred through finishRequested; after it, the
        // launched flag allows a single launch.
        if (!initialized) {
            finishRequested = true
            return
        }
        if (launched) return
        launched = true

        if (firstLaunch) {
            // Only on first launch: API 33+ runs the push first-launch preparation, and the stored
            // flag turns later starts into ordinary launches.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                FirebaseCMService.prepareOnFirstLaunch()
            }
            // The first launch is over: later starts skip its notice and consent steps.
            PrefStore.put(true, "fIxrMDYtgi")
        }

        // Keep only this screen and MainActivity open
        val iterator = BaseApplication.activities?.iterator()
        // Removing through the iterator keeps the shared activity list consistent while it is
        // being walked.
        while (iterator != null && iterator.hasNext()) {
            val next = iterator.next()
            if (next.javaClass != InitActivity::class.java && next.javaClass != MainActivity::class.java) {
                next.finish()
                iterator.remove()
            }
        }

        // Three intent shapes are possible. A share launch forwards the incoming action, data and
        // type; a notification launch adds source and push extras; any other launch adds only the
        // source extras.
        val intent = if (fromShareIntent) {
            Intent(this, MainActivity::class.java).apply {
                putExtra("eegYfLQDGf", true)
                val incoming = launchIntent
                if (incoming != null) {
                    action = incoming.action
                    setDataAndType(incoming.data, incoming.type)
                }
            }
        } else {
            if (fromNotification) {
                Intent(this, MainActivity::class.java).apply {
                    putExtra("eegYfLQDGf", true)
                    putExtra("GxVMxpTymu", sourceFlag)
                    // This is written before addLaunchExtras, so a launch-time INTENT_FROM
                    // overrides it. For example, fromSource 2 ends as 2, while -1 leaves 4.
                    putExtra("INTENT_FROM", 4)
                    addLaunchExtras(this)
                    val incoming = launchIntent
                    if (incoming != null) {
                        NotificationHelper.putPushExtras(
                            this@InitActivity,
                            incoming.getIntExtra("KEY_NOTIFY_TYPE", 0),
                            incoming.getIntExtra("KEY_NOTIFY_FROM", 0),
                            incoming.getIntExtra("KEY_NOTIFY_ID", -1),
                            this,
                            incoming.getStringExtra("KEY_NOTIFY_OTHER")
                        )
                    }
                    // Push extras from the "type" string are applied after those from the
                    // KEY_NOTIFY_* extras. Types 1, 3 and 4 map to codes 401, 405 and 406 with
                    // their payload. Type 5 maps scene 1→402, 2→403, 3→408 and 4→404, and any
                    // other scene adds nothing.
                    val type = this@InitActivity.intent?.getStringExtra("type")
                    if (type != null) {
                        when (type) {
                            "1" -> NotificationHelper.putPushExtras(
                                this@InitActivity, 401, 3, 904, this,
                                this@InitActivity.intent?.getStringExtra("body")
                            )
                            "3" -> NotificationHelper.putPushExtras(
                                this@InitActivity, 405, 3, 904, this,
                                this@InitActivity.intent?.getStringExtra("link_url")
                            )
                            "4" -> NotificationHelper.putPushExtras(
                                this@InitActivity, 406, 3, 904, this,
                                this@InitActivity.intent?.getStringExtra("news_id")
                            )
                            "5" -> {
                                val sceneType = this@InitActivity.intent?.getStringExtra("go_abroad_scene")
                                if (sceneType != null) {
                                    val sceneIntCode = when (sceneType) {
                                        "1" -> 402
                                        "2" -> 403
                                        "3" -> 408
                                        "4" -> 404
                                        else -> null
                                    }
                                    if (sceneIntCode != null) {
                                        NotificationHelper.putPushExtras(
                                            this@InitActivity, sceneIntCode, 3, 904, this, null
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                Intent(this, MainActivity::class.java).apply {
                    putExtra("eegYfLQDGf", true)
                    putExtra("GxVMxpTymu", sourceFlag)
                    putExtra("INTENT_FROM", 4)
                    addLaunchExtras(this)
                }
            }
        }

        startActivity(intent)

        // Whole seconds from onCreate, or from the last notification restart, to launch; for
        // example, 3500 ms reports time=3.
        if (startTime != 0L) {
            AnalyticsReporter.reportEvent("AT_inittomain", "time=${(SystemClock.elapsedRealtime() - startTime) / 1000}")
        }

        // This screen finishes after a delay, not immediately after startActivity.
        lifecycleScope.launch {
            finishAfterDelay(this@InitActivity)
        }
    }

    /**
     * mode and fromSource keep their previous values when their extras are missing. The data,
     * click event and source flag are reset to null or 0 by every intent.
     */
    private fun readIntentExtras(intent: Intent?) {
        if (intent == null) {
            return
        }
        mode = intent.getIntExtra("INTENT_MODE", mode)
        fromSource = intent.getIntExtra("INTENT_FROM", fromSource)
        intentData = intent.getStringExtra("INTENT_DATA")
        clickEvent = intent.getStringExtra("EXTRA_CLICK_EVENT")
        sourceFlag = intent.getIntExtra("GxVMxpTymu", 0)
    }

    /**
     * Stops the ad wait and marks consent as handled; this builds the ConsentManager if it was
     * never used.
     */
    override fun onPreDestroy() {
        loadJob?.cancel()
        adLoader.value.consentHandled = true
    }
}

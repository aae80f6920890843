/*
 * Runs the home screen of a translation app. initView styles the window and attaches click
 * handlers and background observers. initData sends one-time retention analytics, routes the
 * launching intent, and may show guide dialogs. handleIntent chooses a screen from the intent's
 * data URI or its mode and source extras, and sets fromExternalIntent when it hands off. onResume
 * reads that flag once: while it is set, onResume skips banner scheduling and then clears it.
 * refreshBanner records lastLoadTime, and onResume uses it to work out how much of a 20-second
 * banner refresh window is left; onPause stops the icon animation and the discount timer that
 * onResume restarts.
 */
package com.ai.language.open.translate.ui.main

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.View
import android.widget.TextView

import androidx.core.view.children
import androidx.fragment.app.q0_2
import androidx.lifecycle.lifecycleScope

import app.data2.PayRequest as PendingPurchase
import app.data2.UserSession
import app.adid.AdIdStore
import app.camera.AdCallback as BannerLoadCallback
import app.startup.AdManager
import ads.AdScene
import app.analytics.AnalyticsReporter
import app.callbacks.CaseLambda
import common.AppFlags
import app.coroutine.AppScope
import app.translate.FileSettings
import app.translate.GuidePrompter as HomeDialogs
import app.translate.LazyScopeHolder
import app.translate.PrefStore as Prefs
import app.ui.binding.ConstraintViewBinding
import app.billing.DiscountCountDownTimer
import app.ads3.ActivityExitAction
import app.ads3.enableFlagAfterDelay
import home.InitDataTask
import app.ads3.loadClipboardText
import app.ads3.MainClickHandler
import home.MainViewModel
import app.ads3.NavBarVisibilityListener
import app.ads3.RandomTextPicker
import app.ads3.registerConfigObserver
import app.ads3.registerSettingsObserver
import app.ads3.setupShortcuts
import home.SignInHandlerJob
import app.ads3.startForegroundService
import ads.mediation.BannerAdLoader as BannerAd
import screens.ActivityLauncher as ImageEncoderHelper
import app.discount2.PurchaseFlowJob
import app.statusbar.StatusBarUtils
import app.ui.ViewBoundsKt

import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.base.BaseActivity
import com.ai.language.open.translate.ui.camera.CameraTransActivity
import com.ai.language.open.translate.ui.conversation.ConversationActivity
import com.ai.language.open.translate.ui.file.FileTransSelectActivity
import com.ai.language.open.translate.ui.news.NewsDetailActivity
import com.ai.language.open.translate.ui.phrase.PhaseActivity
import com.ai.language.open.translate.ui.phrase.PhaseListActivity
import com.ai.language.open.translate.ui.setting.SettingsActivity

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import kotlinx.coroutines.Dispatchers

class MainActivity : BaseActivity<ConstraintViewBinding, MainViewModel>() {

    var pendingTitle: CharSequence? = null
    /**
     * onResume shows the guide dialogs only when this is true, the activity is not paused and no
     * external request is pending; initData resets it to false.
     */
    var shouldShowDialog = false
    var bannerShown: Boolean = false
    var splashJob: Job? = null
    var discountBadgeShown = false

    /**
     * Set by handleIntent when it opens another screen for the intent; the next onResume skips
     * banner scheduling because of it and clears it.
     */
    private var fromExternalIntent = false

    /**
     * Countdown for the discount badge; onResume cancels any old one before starting a new one,
     * and onPause cancels it, so at most one runs.
     */
    private var discountTimer: CountDownTimer? = null

    /**
     * Coroutine that onResume starts to wait out the rest of the refresh window; onResume starts a
     * new one only when none is active.
     */
    private var bannerLoadJob: Job? = null
    /**
     * elapsedRealtime of the last banner load that refreshBanner started. At 0, the remaining
     * window comes out negative unless the device booted less than 20 seconds ago.
     */
    var lastLoadTime: Long = 0L
    /**
     * elapsedRealtime of the previous non-first refreshBanner call; refreshBanner uses it to drop
     * calls that come less than 500 ms apart.
     */
    private var lastClickTime: Long = 0L
    var bannerAd: BannerAd? = null
    var bannerLoaded = false

    /**
     * Starts true. handleIntent overwrites it from an intent extra, and onResume sets it to false.
     */
    private var isFirstResume = true

    private val enableTextAnimation = true

    /**
     * The ActivityExitAction initializer runs only the first time value is read.
     */
    val lazyState = lazy(ActivityExitAction(this, 1))

    /**
     * Milliseconds left on the discount offer. It defaults to 30 minutes, and onResume recomputes
     * it from the stored click time.
     */
    var discountDuration: Long = TimeUnit.MINUTES.toMillis(30)
    /**
     * True when a banner load was skipped or gave no ad; onResume then cancels the waiting job and
     * reloads at once.
     */
    private var bannerPending = true
    /**
     * False after refreshBanner hides the banner because the stored ad value is above 0; while it
     * is false, onResume also forces a reload attempt.
     */
    var bannerEnabled = true

    /**
     * Styles the status bar, pads the root by the status-bar height, and attaches single-click
     * handlers, each built from this activity and its own integer.
     */
    override fun initView(
        savedInstanceState: Bundle?
    ) {
        AnalyticsReporter.trackFirstEvent(0, "AT_Home_page_view_first")
        // Dark status-bar icons are requested only in light mode.
        setStatusBarDarkMode(!ViewBoundsKt.isNightMode(this))
        StatusBarUtils.setColor(this, getColor(R.color.color_fbfbfd))

        lifecycleScope.launch { startForegroundService(this@MainActivity) }

        binding.root.setPadding(0, ViewBoundsKt.getStatusBarHeight(), 0, 0)
        binding.actionText.text = getString(R.string.lang_detect_no_language)
        // The callback is tied to this lifecycle owner, so the dispatcher removes it when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, q0_2(this, 9))


        ViewBoundsKt.setSingleClick(binding.iconOne, MainClickHandler(this, 11))
        ViewBoundsKt.setSingleClick(binding.ivRemoveAd, MainClickHandler(this, 12))
        ViewBoundsKt.setSingleClick(binding.ivDiscount, MainClickHandler(this, 13))
        ViewBoundsKt.setSingleClick(binding.contentLayout, MainClickHandler(this, 14))
        ViewBoundsKt.setSingleClick(binding.iconSeven, MainClickHandler(this, 15))
        ViewBoundsKt.setSingleClick(binding.iconSix, MainClickHandler(this, 16))
        ViewBoundsKt.setSingleClick(binding.frameFive, MainClickHandler(this, 17))
        ViewBoundsKt.setSingleClick(binding.frameTwo, MainClickHandler(this, 0))
        ViewBoundsKt.setSingleClick(binding.frameThree, MainClickHandler(this, 1))
        ViewBoundsKt.setSingleClick(binding.frameFour, MainClickHandler(this, 2))
        ViewBoundsKt.setSingleClick(binding.ivFile, MainClickHandler(this, 3))

        // The language labels are read again in onResume and onActivityResult, so changes made on
        // other screens show up here.
        binding.subtitleText.text = FileSettings.sourceName()
        binding.titleText.text = FileSettings.targetName()

        ViewBoundsKt.setSingleClick(binding.centerIconView, MainClickHandler(this, 4))
        ViewBoundsKt.setSingleClick(binding.bottomDivider, MainClickHandler(this, 5))

        ViewBoundsKt.setSingleClick(binding.iconThree, MainClickHandler(this, 6))
        ViewBoundsKt.setSingleClick(binding.tvPaste, MainClickHandler(this, 7))
        ViewBoundsKt.setSingleClick(binding.iconFour, MainClickHandler(this, 8))


        // This insets listener is installed only on API level 30 and above.
        if (Build.VERSION.SDK_INT >= 30) {
            binding.root.setOnApplyWindowInsetsListener(NavBarVisibilityListener(this))
        }
        // These coroutines run in lifecycleScope, so they are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { registerSettingsObserver(this@MainActivity) }
        lifecycleScope.launch { loadClipboardText(this@MainActivity) }
    }

    override fun initData() {
        // The value is used as an epoch-millisecond timestamp; the cast throws ClassCastException
        // if it is not a Long.
        val installTime = LazyScopeHolder.scope.value as Long
        // Day numbers start at 1. For example, 36 hours after that time, 129600000 / 86400000
        // gives 1, so days is 2 and the key is "day2_af_retention".
        val days = ((System.currentTimeMillis() - installTime) / 86400000L).toInt() + 1
        if (days == 2 || days == 3 || days == 7) {
            val str = "day" + days + "_af_retention"
            // The boolean stored under the same key makes each of the day-2, day-3 and day-7
            // events report only once.
            if (!Prefs.getBoolean(str, false)) {
                val guid = AdIdStore.getDud(BaseApplication.getContext())
                val containerMap = HashMap<String, Any?>()
                containerMap["userid"] = UserSession.getUserId()
                containerMap["deviceid"] = guid
                containerMap["guid"] = guid
                containerMap["version"] = 10103002
                AnalyticsReporter.trackContextEvent(BaseApplication.getContext(), str, containerMap)
                // Prefs.put takes the value first and the key second.
                Prefs.put(true, str)
            }
        }

        // handleIntent must run first, because the fromExternalIntent it sets decides whether the
        // guide dialogs appear.
        handleIntent(intent)
        shouldShowDialog = false
        if (!fromExternalIntent) {
            HomeDialogs.showGuides(this, true, supportFragmentManager)
            HomeDialogs.guidesRequested = false
        }
        lifecycleScope.launch { setupShortcuts(this@MainActivity) }
        lifecycleScope.launch(block = InitDataTask(this, null))
    }

    /**
     * The splash job and the banner are released before the base class tears down.
     */
    override fun onDestroy() {
        splashJob?.cancel()
        bannerAd?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        // The background animation is stopped here and started again in onResume.
        val drawable = binding.iconContainer.background as? AnimationDrawable
        drawable?.stop()

        discountTimer?.cancel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only for request code 1938 are the language labels read again.
        if (requestCode == 1938) {
            val binding1 = binding
            val newSubtitle = FileSettings.sourceName()
            binding1.subtitleText.text = newSubtitle
            val newTitle = FileSettings.targetName()
            binding1.titleText.text = newTitle
        }
    }

    /**
     * An intent delivered to an existing instance goes through the same routing, but initData's
     * guide logic does not run again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // The flag defaults to true and is written false on every resume. The first resume after
        // install therefore skips this event, and every later resume reports it.
        if (!Prefs.getBoolean("QxUiUCrEmf", true)) {
            AnalyticsReporter.trackEvent("AT_Home_page_view", null)
        }
        AnalyticsReporter.reportInteraction(isQueueEvent = true)

        viewModel.refreshState()
        viewModel.refreshConfig()

        Prefs.put(false, "QxUiUCrEmf")
        StatusBarUtils.setDarkMode(this, false)

        AdManager.setScene(AdScene.DEFAULT)
        AdManager.preloadOpen()
        AdManager.preloadBanner()

        // The process-wide flag lets the stored purchase start its check only once while the flag
        // stays set; the check below repeats the test right before setting the flag.
        if (!AppFlags.purchaseCheckStarted) {
            val pendingPurchase = Prefs.getObject(
                PendingPurchase::class.java,
                "liakdenncaHAuvshbcsa"
            )
            // A purchase is resumed only when its payToken is non-empty.
            if (pendingPurchase != null && pendingPurchase.payToken?.isNotEmpty() == true && !AppFlags.purchaseCheckStarted) {
                AppFlags.purchaseCheckStarted = true
                val sessionKey = "liakdenncaHAuvshbcsa"
                Prefs.put(pendingPurchase, sessionKey)
                // The job runs in AppScope on the IO dispatcher rather than in lifecycleScope.
                AppScope.launch(Dispatchers.IO, block = PurchaseFlowJob(pendingPurchase, null))
            }
        }

        try {
            if (fromExternalIntent) {
                fromExternalIntent = false
            } else {
                // Time left in the 20-second refresh window. For example, a load 5 seconds ago
                // gives 15000; a load 25 seconds ago gives -5000.
                var remainingTime = 20000L - (SystemClock.elapsedRealtime() - lastLoadTime)

                val currentJob = bannerLoadJob
                if (currentJob?.isActive == true) {
                    // The running job is kept while the shown banner is still fresh
                    if (remainingTime <= 0 || bannerPending || !bannerEnabled) {
                        bannerLoadJob?.cancel()
                        // This call is not a first show, so the 500 ms debounce applies. A load
                        // that goes ahead resets lastLoadTime, and the recomputed remainder
                        // becomes about 20000.
                        refreshBanner(false, false)
                        remainingTime = 20000L - (SystemClock.elapsedRealtime() - lastLoadTime)
                    }
                }

                val job = bannerLoadJob
                // A new waiting job starts only when the old one has finished or was cancelled
                // above.
                if (job == null || !job.isActive) {
                    bannerLoadJob = lifecycleScope.launch(
                        block = SignInHandlerJob(
                            remainingTime,
                            this,
                            null
                        )
                    )
                }
            }
        } catch (t: Throwable) {
            // Any failure while scheduling the banner is swallowed, so the rest of onResume still
            // runs.
            t.message
        }

        // Stored ad value: 0 shows both icons, 1 hides both, and 2 hides the remove-ad icon but
        // keeps the discount icon.
        val ads = Prefs.getInt("zsgjwlti", 0)
        binding.ivDiscount.visibility = if (ads == 1) View.GONE else View.VISIBLE
        binding.ivRemoveAd.visibility = if (ads > 0) View.GONE else View.VISIBLE

        if (ads > 0) {
            binding.tvDiscountRed.visibility = View.GONE
        }

        // The red badge stays hidden when the value is 1 or no click time is stored.
        if (ads == 1 || Prefs.getLong("liakdenncauvshbcsa", 0L) == 0L) {
            binding.tvDiscountRed.visibility = View.GONE
        } else {
            val currentTime = System.currentTimeMillis()
            val clickTime =
                Prefs.getLong("liakdenncauvshbcsa", 0L)
            val elapsedTime = currentTime - clickTime
            val totalDuration = TimeUnit.MINUTES.toMillis(30)

            if (elapsedTime > totalDuration) {
                binding.tvDiscountRed.visibility = View.GONE
            } else {
                // For example, a click 10 minutes ago gives elapsedTime of 600000, and the timer
                // starts with 1200000 ms, which is 20 minutes.
                discountDuration = totalDuration - elapsedTime
                if (discountDuration < 0) discountDuration = 0
                binding.tvDiscountRed.visibility = View.VISIBLE
                discountTimer?.cancel()
                discountTimer = DiscountCountDownTimer(
                    this,
                    discountDuration,
                    2
                )
                    .start()
            }
        }
        val hasExternalRequest = fromExternalIntent

        val drawable = binding.iconContainer.background as? AnimationDrawable
        // The animation stopped in onPause is restarted here.
        drawable?.start()

        binding.subtitleText.text = FileSettings.sourceName()
        binding.titleText.text = FileSettings.targetName()

        try {
            if (shouldShowDialog && !paused && !hasExternalRequest) {
                HomeDialogs.showGuides(this, false, supportFragmentManager)
                HomeDialogs.guidesRequested = false
            }
        } catch (t: Throwable) {
            // ignored
        }

        MainScope().launch { enableFlagAfterDelay(this@MainActivity) }

        val isFirst = isFirstResume
        isFirstResume = false
        lifecycleScope.launch { registerConfigObserver(this@MainActivity) }

        // When the stored flag is true, the paste and file icons replace the sample-text layout.
        // INVISIBLE keeps their space in the layout while the samples show.
        if (Prefs.getBoolean("fOevbXjIpc", false)) {
            binding.visibleLayout.visibility = View.GONE
            binding.tvPaste.visibility = View.VISIBLE
            binding.ivFile.visibility = View.VISIBLE
        } else {
            binding.visibleLayout.visibility = View.VISIBLE
            binding.tvPaste.visibility = View.INVISIBLE
            binding.ivFile.visibility = View.INVISIBLE

            if (enableTextAnimation) {
                with(binding) {
                    val layout = visibleLayout
                    val children =
                        layout.children.iterator()
                    // One text is requested per child. The loop stops at the shorter of the two
                    // sequences.
                    val randomTexts =
                        RandomTextPicker.pickRandomTexts(layout.childCount).iterator()
                    while (children.hasNext() && randomTexts.hasNext()) {
                        // A child that is not a TextView is skipped without using up a text.
                        val view = children.next() as? TextView ?: continue
                        val text = randomTexts.next()
                        view.text = text
                        // A 500 ms interval limits how often a sample can be tapped.
                        ViewBoundsKt.setIntervalClick(view, 500, CaseLambda(11, this@MainActivity, text))
                    }
                }
            }
        }

    }

    /**
     * Shows or hides the home banner and may start a new load. The gates are checked in order:
     * destroyed activity, ad removal, launch reported, debounce, then paused. Because runCatching
     * is inline, each bare return leaves refreshBanner itself.
     */
    fun refreshBanner(fromHome: Boolean, isFirstShow: Boolean) {
        runCatching {
            if (isActivityDestroyed()) {
                return

            }
            // A stored ad value above 0 hides the banner and its divider and sets bannerEnabled to
            // false.
            if (Prefs.getInt("zsgjwlti", 0) > 0) {
                binding.rlBanner.visibility = View.GONE
                binding.vBannerLine.visibility = View.GONE
                bannerEnabled = false
                return

            }
            // Once the launch is reported, the current banner is left as it is and a reload is
            // left pending for the next resume.
            if (BaseApplication.isLaunchReported) {
                val changeBannerAd = bannerAd != null
                binding.rlBanner.visibility = if (changeBannerAd) View.VISIBLE else View.GONE
                binding.vBannerLine.visibility = if (changeBannerAd) View.VISIBLE else View.GONE
                bannerPending = true
                return

            }
            if (!isFirstShow) {
                val currentTime = SystemClock.elapsedRealtime()
                val timeDiff = currentTime - lastClickTime
                // For example, calls at 10000 and 10300 ms differ by 300, so the second is
                // dropped. A difference of 0 is outside the range, so a call in the same
                // millisecond goes ahead.
                val isNow = timeDiff in 1..499
                lastClickTime = currentTime
                if (isNow) {
                    val currentJob = bannerAd != null
                    binding.rlBanner.visibility = if (currentJob) View.VISIBLE else View.GONE
                    binding.vBannerLine.visibility = if (currentJob) View.VISIBLE else View.GONE
                    return

                }
            }
            // While paused, nothing loads. bannerPending makes the next onResume retry at once.
            if (paused) {
                val refreshButton = bannerAd != null
                binding.rlBanner.visibility = if (refreshButton) View.VISIBLE else View.GONE
                binding.vBannerLine.visibility = if (refreshButton) View.VISIBLE else View.GONE
                bannerPending = true
                return

            }
            bannerPending = false
            // The previous load time is passed to the callback before lastLoadTime is overwritten
            // with now.
            val lastSuccessTime = lastLoadTime
            lastLoadTime = SystemClock.elapsedRealtime()
            binding.rlBanner.visibility = View.VISIBLE
            binding.vBannerLine.visibility = View.VISIBLE
            bannerEnabled = true

            val adPlaceholder = binding.rlBanner
            val closeButtonRes = R.layout.layout_banner_placeholder

            val newAd = AdManager.loadBanner(
                activity = this,
                container = adPlaceholder,
                adKey = "AT_Home_banner",
                isFullScreen = fromHome,
                layoutRes = closeButtonRes,
                backupAdListener = BannerLoadCallback(this, lastSuccessTime, 10)
            )
            // A null result keeps the previous banner, so a failed reload can still show the old
            // ad.
            if (newAd != null) {
                bannerAd = newAd
            }
            val isAdLoaded = bannerAd != null
            binding.rlBanner.visibility = if (isAdLoaded) View.VISIBLE else View.GONE
            binding.vBannerLine.visibility = if (isAdLoaded) View.VISIBLE else View.GONE
            bannerLoaded = isAdLoaded
            // A load that yields no banner at all stays pending, so the next resume tries again.
            bannerPending = !isAdLoaded
            return

        }.onFailure { error ->
            error.message
        }

    }

    /**
     * Routes an incoming intent to a screen. A data URI takes priority; otherwise the mode and
     * source extras decide.
     */
    private fun handleIntent(intent: Intent?) {
        // 优先处理 URI 文件
        val uri = intent?.data
        if (uri != null) {
            fromExternalIntent = true

            val type = intent.type

            val fileIntent = Intent(this@MainActivity, FileTransSelectActivity::class.java)
            fileIntent.setDataAndType(uri, type)
            startActivity(fileIntent)
            return
        }

        // An intent without a URI and without extras changes nothing.
        if (intent == null || intent.extras == null) return

        // 解析基础参数
        isFirstResume = intent.getBooleanExtra("eegYfLQDGf", false)
        val rawModeType = intent.getIntExtra("INTENT_MODE", DEFAULT_MODE)
        val fromType = intent.getIntExtra("INTENT_FROM", 0)

        // A non-zero value here replaces INTENT_MODE
        val overrideMode = intent.getIntExtra("GxVMxpTymu", 0)
        val hasOverrideMode = overrideMode != 0

        // For example, INTENT_MODE 3 with an override of 2 opens the camera screen instead of the
        // conversation screen.
        val modeType = if (hasOverrideMode) overrideMode else rawModeType

        // Source 6 is counted as a widget click; its action name defaults to "main".
        if (fromType == 6) {
            fromExternalIntent = true
            val widgetAction = intent.getStringExtra("EXTRA_CLICK_EVENT") ?: "main"
            AnalyticsReporter.trackEventWithArg("AT_widget_click", widgetAction)
        }

        // Modes 1 to 5 set fromExternalIntent; modes 6 to 9 open their screens without setting it.
        // DEFAULT_MODE and unknown modes match no branch.
        when (modeType) {
            1 -> {
                // 统计逻辑
                when (fromType) {
                    4 -> {
                        AnalyticsReporter.trackEventWithArg("AT_Txt_trans", "QT")
                    }

                    1 -> {
                        AnalyticsReporter.trackEventWithArg("AT_Txt_trans", "push")
                    }

                    5 -> {
                        AnalyticsReporter.trackEventWithArg("AT_Txt_trans", "touch")
                    }

                    6 -> {
                        AnalyticsReporter.trackEventWithArg("AT_Txt_trans", "widget")
                    }

                    2 -> {
                        AnalyticsReporter.trackEventWithArg("AT_Txt_trans", "stay")
                    }
                }

                val userLane = intent.getStringExtra("INTENT_DATA")
                // Without text, the text translation screen opens empty; with text, it opens and
                // translates at once.
                if (userLane.isNullOrEmpty()) {
                    ImageEncoderHelper.startTextTrans(this@MainActivity)
                } else {
                    ImageEncoderHelper.startTextTrans(this@MainActivity, userLane,
                        autoTrans = true)
                }
                fromExternalIntent = true
            }

            2 -> {
                fromExternalIntent = true
                CameraTransActivity.start(
                    this@MainActivity,
                    fromType
                )
                return
            }

            3 -> {
                fromExternalIntent = true

                val convertIntent = Intent(this@MainActivity, ConversationActivity::class.java)
                convertIntent.putExtra("KEY_FROM", fromType)
                startActivity(convertIntent)
                return
            }

            4 -> {
                val settingsIntent = Intent(this@MainActivity, SettingsActivity::class.java)
                startActivity(settingsIntent)
                fromExternalIntent = true
            }

            5 -> {
                fromExternalIntent = true
                // Sources other than 2 and 6 pass an empty scene.
                val scene = when (fromType) {
                    2 -> {
                        AnalyticsReporter.trackEventWithArg("AT_Txt_trans", "stay")
                        "stay"
                    }

                    6 -> "widget"

                    else -> ""
                }
                ImageEncoderHelper.startListening(this@MainActivity, scene)
            }

            6 -> {
                val urlStr = intent.getStringExtra("INTENT_DATA")
                if (!urlStr.isNullOrEmpty()) {
                    val newsDetailIntent =
                        Intent(this@MainActivity, NewsDetailActivity::class.java)
                    newsDetailIntent.putExtra("vwBszfKdqA", urlStr)
                    newsDetailIntent.putExtra(
                        "VPlnmwSijG",
                        1
                    )
                    startActivity(newsDetailIntent)
                }
            }

            7 -> {
                val idStr = intent.getStringExtra("INTENT_DATA")
                if (!idStr.isNullOrEmpty()) {
                    // toLong throws NumberFormatException for text that is not a number.
                    val historyId = idStr.toLong()
                    ImageEncoderHelper.startNewsDetail(
                        this@MainActivity,
                        historyId,
                        1
                    )
                }
            }

            9 -> {
                val myIntent = Intent(this@MainActivity, PhaseListActivity::class.java)
                myIntent.putExtra("KEY_TOPIC ", R.string.txt_wyp_sc)
                startActivity(myIntent)
            }

            8 -> {
                val langIntent = Intent(this@MainActivity, PhaseActivity::class.java)
                startActivity(langIntent)
            }
        }

    }

    companion object {
        /**
         * Used when INTENT_MODE is absent. It matches no branch of handleIntent, so only the
         * widget tracking can happen.
         */
        private const val DEFAULT_MODE = 0
    }
}

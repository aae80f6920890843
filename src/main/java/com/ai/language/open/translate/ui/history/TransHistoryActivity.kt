/*
 * Shows the translation history in a RecyclerView and manages a banner ad above it. initView sets
 * up status bar padding, back handling, click listeners and the adapter, and initData observes the
 * view model's history LiveData. Each onResume reloads the history and schedules loadBanner on
 * lifecycleScope, so a new banner request comes about 20 seconds after the previous one.
 * loadBanner and onResume share lastLoadTime, bannerHidden and bannerEnabled, which decide whether
 * a pending job may keep waiting.
 */
package com.ai.language.open.translate.ui.history

import android.os.Bundle
import android.os.SystemClock
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsReporter
import app.camera.AdCallback
import app.chat.FunctionObserverWrapper
import app.history.HistoryAdapter
import app.history.HistoryClickListener2
import app.history.HistoryViewModel
import app.startup.AdManager
import app.statusbar.StatusBarUtils
import app.translate.GuidePrompter
import app.translate.PrefStore
import app.ui.binding.RecyclerCardBinding
import app.ui.isDarkMode
import app.ui.setSafeClick
import app.ui.statusBarHeight
import ads.mediation.BaseAd
import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.base.BaseActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TransHistoryActivity : BaseActivity<RecyclerCardBinding, HistoryViewModel>() {

    // ── Fields ────────────────────────────────────────────────────

    val adapter = HistoryAdapter(this)

    /**
     * Holds the last non-null ad from AdManager.showBanner; a later null result keeps the earlier
     * ad, and its presence drives container visibility.
     */
    var bannerAd: BaseAd? = null

    /**
     * Boot-clock time of the last loadBanner call that got past the preference and launch checks;
     * used for the 500 ms debounce.
     */
    private var lastBannerTime: Long = 0L
    /**
     * Boot-clock time when a banner request was last issued; onResume measures the 20 s interval
     * from here, and the previous value goes to AdCallback.
     */
    var lastLoadTime: Long = 0L

    /**
     * Pending delayed banner job; onResume launches a new one only when none is active.
     */
    private var loadJob: Job? = null


    /**
     * True when no banner counts as shown; an active job is kept only while this is false.
     */
    var bannerHidden: Boolean = true

    /**
     * Cleared when the stored preference turns the banner off; onResume also needs it true to keep
     * an existing job.
     */
    var bannerEnabled: Boolean = true

    // ── Lifecycle ─────────────────────────────────────────────────

    override fun onDestroy() {
        bannerAd?.show()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadHistory()
        try {
            // Banner is refreshed at most every 20 s
            val sinceLastBanner = SystemClock.elapsedRealtime() - lastLoadTime
            // Example: a load 5000 ms ago gives 15000 ms; a load 25000 ms ago gives a negative
            // value, and delay then returns at once.
            var hideDelay = 20_000L - sinceLastBanner
            if (loadJob?.isActive == true) {
                // An active job with time left is kept only while a banner is shown and enabled;
                // otherwise it is cancelled and a banner is requested right away.
                if (hideDelay > 0 && !bannerHidden && bannerEnabled) return
                loadJob?.cancel(null)
                loadBanner(forceReload = false, fromResume = false)
                // Recomputed because loadBanner may have reset lastLoadTime, which pushes the next
                // scheduled request a full 20 s out.
                hideDelay = 20_000L - (SystemClock.elapsedRealtime() - lastLoadTime)
            }
            // lifecycleScope cancels this job when the activity is destroyed.
            if (loadJob?.isActive != true) {
                loadJob = lifecycleScope.launch {
                    delay(hideDelay)
                    loadBanner(forceReload = false, fromResume = false)
                }
            }
        } catch (e: Throwable) {
            e.message
        }
    }

    // ── BaseActivity template ─────────────────────────────────────

    override fun initData() {
        viewModel.getHistoryLiveData().observe(this, FunctionObserverWrapper(5, HistoryClickListener2(this, 0) as (Any?) -> Unit))
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing intent or extra counts as 0, so the event is tagged txt; any value other than
        // 0 or 1 reports nothing.
        when (intent?.getIntExtra("KEY_FROM", 0) ?: 0) {
            0 -> AnalyticsReporter.trackEventWithArg("AT_History_page", "txt")
            1 -> AnalyticsReporter.trackEventWithArg("AT_History_page", "setting")
        }
        val isLightSystemBar = !isDarkMode()
        setStatusBarDarkMode(isLightSystemBar)
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.clrF3F4F6))
        val statusBarHeight = statusBarHeight()
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.innerLayout.setPadding(0, statusBarHeight, 0, 0)
        GuidePrompter.pendingRequests++
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        binding.iconImage.setSafeClick(HistoryClickListener2(this, 1))
        binding.footerText.setSafeClick(HistoryClickListener2(this, 2))
        binding.titleText.setSafeClick(HistoryClickListener2(this, 3))
        binding.recyclerList.adapter = adapter
    }

    // ── Banner ────────────────────────────────────────────────────

    fun loadBanner(forceReload: Boolean, fromResume: Boolean) {
        try {
            if (isActivityDestroyed()) return
            // A positive stored value turns the banner off: both views hide and bannerEnabled
            // stays false until a later call reaches the request path.
            val storedValue = PrefStore.getInt("zsgjwlti", 0)
            if (storedValue > 0) {
                binding.relativeContainer.isVisible = false
                binding.dividerView.isVisible = false
                bannerEnabled = false
                return
            }
            val launchReported = BaseApplication.isLaunchReported
            if (launchReported) {
                binding.relativeContainer.isVisible = (bannerAd != null)
                binding.dividerView.isVisible = (bannerAd != null)
                bannerHidden = true
                return
            }
            // Requests less than 500 ms apart only refresh the visibility
            val nowBootTime = SystemClock.elapsedRealtime()
            val sinceLastRequest = nowBootTime - lastBannerTime
            lastBannerTime = nowBootTime
            // Example: a call 300 ms after the previous one only syncs visibility, while a gap of
            // 0 ms or of 500 ms and more goes on.
            if (sinceLastRequest in 1..499) {
                binding.relativeContainer.isVisible = (bannerAd != null)
                binding.dividerView.isVisible = (bannerAd != null)
                return
            }
            // While paused, no request is made; the container shows only if an earlier ad exists.
            if (paused) {
                binding.relativeContainer.isVisible = (bannerAd != null)
                binding.dividerView.isVisible = (bannerAd != null)
                bannerHidden = true
                return
            }
            val canLoadLicense = GuidePrompter.initialized
            bannerHidden = false
            // The previous load time is kept before being overwritten, so that the callback
            // receives it.
            val prevLoadAtApiMs = lastLoadTime
            lastLoadTime = SystemClock.elapsedRealtime()
            // Views are shown before the request so the ad has a visible container; they are then
            // corrected from the result below.
            binding.relativeContainer.isVisible = true
            binding.dividerView.isVisible = true
            bannerEnabled = true
            val sceneId = AdManager.openSceneId
            val showAd = AdManager.showBanner(
                activity = this,
                container = binding.relativeContainer,
                scene = "His_banner",
                forceReload = forceReload,
                callback = AdCallback(this, prevLoadAtApiMs, 9)
            )
            if (showAd != null) {
                bannerAd = showAd
            }
            binding.relativeContainer.isVisible = (bannerAd != null)
            binding.dividerView.isVisible = (bannerAd != null)
            bannerHidden = (bannerAd == null)
        } catch (e: Throwable) {
            e.message
        }
    }
}

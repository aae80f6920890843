/*
 * Shows the list of recently translated files with sort controls and keeps a banner ad above it
 * refreshed. initView wires the toolbar icons and the list, and initData asks the view model to
 * sort and then observes its results. onResume schedules loadBanner through a coroutine, so a
 * banner is requested about once per 20-second interval. loadBanner and onResume share
 * lastRefreshTime, needsReload and bannerEnabled. A completed request restarts the interval, while
 * a skipped request or one that leaves no banner keeps needsReload set, so the next resume reloads
 * at once.
 */
package com.ai.language.open.translate.ui.file

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.q0_2
import androidx.lifecycle.lifecycleScope
import app.camera.AdCallback
import app.file.translate.FileSortOrder
import app.file.translate.FileTransViewModel
import app.file.translate.RecentFilesAdapter
import app.file.translate.SortMenuClickListener
import app.translate.PrefStore
import app.ui.binding.ProfileHeaderBinding as LayoutUiTemplate6Binding
import app.ui.isNightMode
import app.ui.setSafeClickListener
import app.ui.statusBarHeight
import app.chat.FunctionObserverWrapper
import app.startup.AdManager
import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.base.BaseActivity
import ads.mediation.BaseAd
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.statusbar.StatusBarUtils

class FileTransRecentActivity : BaseActivity<LayoutUiTemplate6Binding, FileTransViewModel>() {

    /**
     * The pending delayed reload started in onResume; at most one is kept at a time.
     */
    var refreshJob: Job? = null
    /**
     * elapsedRealtime of the last real banner request; with the 20-second interval it decides how
     * long onResume waits.
     */
    var lastRefreshTime: Long = 0L
    /**
     * elapsedRealtime of the last loadBanner call that got past the early checks, used to drop
     * calls less than 500 ms apart.
     */
    var lastBannerTime: Long = 0L
    var bannerAd: BaseAd? = null

    /**
     * Passed to sortFiles in initData; the default is time, ascending.
     */
    var currentSortOrder = FileSortOrder.TIME
    var isAscending = true

    val adapter = RecentFilesAdapter(this)

    /**
     * True while no banner request has left a banner on screen, so onResume reloads without
     * waiting out the interval.
     */
    var needsReload = true
    /**
     * Cleared when the stored preference turns banners off, which stops onResume from keeping a
     * pending reload.
     */
    var bannerEnabled = true

    override fun onDestroy() {
        // The held banner is released with the activity; a null bannerAd skips this.
        this.bannerAd?.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        try {
            val now = SystemClock.elapsedRealtime()
            var remainingMs = TimeUnit.SECONDS.toMillis(20L) - (now - this.lastRefreshTime)
            // Both checks together mean isActive is true, so a delayed reload is already pending.
            // It is kept only when time remains, no reload is owed and banners are enabled;
            // otherwise the banner loads now.
            if (this.refreshJob?.isActive != null && this.refreshJob?.isActive != false) {
                if (remainingMs > 0L && !this.needsReload && this.bannerEnabled) return
                this.refreshJob?.cancel()
                loadBanner(false, false)
                // Recomputed because loadBanner may have moved lastRefreshTime: after a request at
                // elapsed 100,000 this gives 20,000 ms. After an early return it is unchanged and
                // may be zero or negative.
                remainingMs = TimeUnit.SECONDS.toMillis(20L) - (SystemClock.elapsedRealtime() - this.lastRefreshTime)
            }
            if (this.refreshJob?.isActive != true) {
                // Reload the banner once the remaining refresh interval has passed
                this.refreshJob = lifecycleScope.launch {
                    // Example: a request 5 s ago gives 20,000 − 5,000 = 15,000 ms, and a
                    // non-positive value does not wait. lifecycleScope cancels the job when the
                    // activity is destroyed.
                    delay(remainingMs)
                    loadBanner(false, false)
                }
            }
        } catch (ex: Throwable) {
            // Any failure while scheduling is caught and ignored, so onResume always completes.
            ex.message
        }
    }

    override fun initData() {
        viewModel.sortFiles(currentSortOrder, isAscending)
        viewModel.resultLiveData.observe(this, FunctionObserverWrapper(3, SortMenuClickListener(this, 0)))
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Dark status-bar icons in light mode and light ones in night mode, over a white status
        // bar.
        setStatusBarDarkMode(!isNightMode(this))
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.white))
        val statusBarHeight = statusBarHeight()
        // Top padding equal to the status-bar height keeps the content below it.
        binding.root.setPadding(0, statusBarHeight, 0, 0)
        onBackPressedDispatcher.addCallback(this, q0_2(this, 6))
        binding.leftIcon.setSafeClickListener(SortMenuClickListener(this, 1))
        binding.rightIcon.setSafeClickListener(SortMenuClickListener(this, 2))
        binding.itemList.adapter = adapter
        // No item animator, so re-sorted lists are not animated.
        binding.itemList.itemAnimator = null
    }

    /**
     * force is forwarded to showBanner as forceReload. The checks run in order, and each early
     * return leaves any existing banner in place.
     */
    fun loadBanner(force: Boolean, isResumed: Boolean) {
        try {
            if (isActivityDestroyed()) return

            // A positive stored value turns banners off: both views are hidden and bannerEnabled
            // is cleared.
            if (PrefStore.getInt("zsgjwlti", 0) > 0) {
                binding.bannerLayout.visibility = View.GONE
                binding.dividerView.visibility = View.GONE
                bannerEnabled = false
                return
            }

            // While isLaunchReported is set, nothing is requested. An existing banner stays
            // visible, and needsReload makes a later resume retry.
            if (BaseApplication.isLaunchReported) {
                if (bannerAd != null) {
                    binding.bannerLayout.visibility = View.VISIBLE
                    binding.dividerView.visibility = View.VISIBLE
                } else {
                    binding.bannerLayout.visibility = View.GONE
                    binding.dividerView.visibility = View.GONE
                }
                needsReload = true
                return
            }

            val now = SystemClock.elapsedRealtime()
            val elapsed = now - lastBannerTime
            // lastBannerTime is updated on each call that reaches here, so each call restarts the
            // window. Calls at 10,000 and 10,300 give 300 and the second is skipped; a call at
            // 10,900 gives 600 and proceeds. The first call compares against 0 and passes.
            val recentlyLoaded = elapsed in 1..499
            lastBannerTime = now

            // Unlike the other early exits, this one leaves needsReload unchanged.
            if (recentlyLoaded) {
                if (bannerAd != null) {
                    binding.bannerLayout.visibility = View.VISIBLE
                    binding.dividerView.visibility = View.VISIBLE
                } else {
                    binding.bannerLayout.visibility = View.GONE
                    binding.dividerView.visibility = View.GONE
                }
                return
            }

            // While paused, nothing is requested, and needsReload makes the following resume
            // reload at once.
            if (paused) {
                if (bannerAd != null) {
                    binding.bannerLayout.visibility = View.VISIBLE
                    binding.dividerView.visibility = View.VISIBLE
                } else {
                    binding.bannerLayout.visibility = View.GONE
                    binding.dividerView.visibility = View.GONE
                }
                needsReload = true
                return
            }

            needsReload = false

            // The previous refresh time is captured before it is overwritten and is handed to the
            // callback.
            val requestTime = lastRefreshTime
            lastRefreshTime = SystemClock.elapsedRealtime()

            // The container is shown before the request and corrected below once the result is
            // known.
            binding.bannerLayout.visibility = View.VISIBLE
            binding.dividerView.visibility = View.VISIBLE
            bannerEnabled = true

            val loadedBanner = AdManager.showBanner(
                this,
                binding.bannerLayout,
                "AT_File_recent_banner",
                forceReload = force,
                layoutRes = R.layout.ad_compose_layout,
                callback = AdCallback(this, requestTime, 7)
            )

            // A null result keeps the earlier banner instead of clearing it.
            if (loadedBanner != null) {
                bannerAd = loadedBanner
            }

            val hasLayout = bannerAd != null
            binding.bannerLayout.visibility = if (hasLayout) View.VISIBLE else View.GONE
            binding.dividerView.visibility = if (hasLayout) View.VISIBLE else View.GONE
            // With no banner at all, the next onResume reloads without waiting 20 seconds.
            needsReload = !hasLayout
        } catch (ex: Throwable) {
            ex.message
        }
    }
}

/*
 * Phrase list screen with a self-refreshing banner ad. initView styles the status bar, registers
 * back handling and attaches PhraseAdapter, and initData forwards the view model's items to
 * ListSubmitHandler. Each onResume refreshes the title texts and data, then decides whether to
 * keep the current banner or request a new one. It also makes sure a PlayLoopJob coroutine is
 * running, given the time left in a 20-second window measured from lastRequestTime. loadBanner is
 * the only place that requests an ad; it checks a stored preference, launch state, a 500 ms
 * debounce and the paused flag first, and keeps bannerHidden and bannerEnabled in step with what
 * is on screen.
 */
package com.ai.language.open.translate.ui.phrase

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.q0_2
import app.startup.AdManager
import app.analytics.AnalyticsReporter
import app.camera.AdCallback
import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.base.BaseActivity
import app.translate.FileSettings
import app.translate.GuidePrompter
import app.translate.PrefStore
import kotlinx.coroutines.Job as LaunchedJob
import app.ui.binding.MainPageBinding
import app.ui.isSystemDarkMode
import app.ui.setSafeClickListener
import app.ui.statusBarHeight
import app.launcher.CoroutineLauncher
import ads.mediation.BaseAd
import app.chat.FunctionObserverWrapper
import app.task.ListSubmitHandler
import app.task.PhraseAdapter
import app.task.PlayLoopJob
import app.task.TopicPickerViewModel
import androidx.lifecycle.lifecycleScope
import app.statusbar.StatusBarUtils

class PhaseActivity : BaseActivity<MainPageBinding, TopicPickerViewModel>() {

    override fun onDestroy() {
        // Calls show on the last stored banner, if there is one, before the superclass teardown.
        bannerAd?.show()
        super.onDestroy()
    }

    val adapter = PhraseAdapter(this)

    private var bannerJob: LaunchedJob? = null
    var bannerAd: BaseAd? = null

    /**
     * Starting at 0 makes the first onResume compute a large negative delay, because
     * elapsedRealtime is far past 20000 ms.
     */
    var lastRequestTime = 0L
    private var lastClickTime = 0L

    /**
     * True whenever no banner request is currently showing, which stops onResume from keeping an
     * old job.
     */
    var bannerHidden = true
    var bannerEnabled = true

    override fun initView(savedInstanceState: Bundle?) {
        AnalyticsReporter.trackEvent("AT_Phrase_page", null)

        setStatusBarDarkMode(!isSystemDarkMode())
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.white))

        binding.headerLayout.setPadding(0, statusBarHeight(), 0, 0)

        GuidePrompter.pendingCount++

        onBackPressedDispatcher.addCallback(this, q0_2(this, 13))

        setSafeClickListener(binding.ivBack, ListSubmitHandler(this, 1))

        binding.recyclerView.setAdapter(adapter)
    }

    override fun initData() {
        viewModel.items.observe(this, FunctionObserverWrapper(11, ListSubmitHandler(this, 0)))
    }

    override fun onResume() {
        super.onResume()

        val titleText = FileSettings.getTitleText()
        binding.secondaryText.setText(titleText)

        val subtitleText = FileSettings.getSubtitleText()
        binding.primaryText.setText(subtitleText)

        viewModel.refresh()

        try {
            // Time left in the 20-second banner window; for example, a request made 5000 ms ago
            // gives 15000, and one made 25000 ms ago gives -5000.
            var delay = 20000L - (SystemClock.elapsedRealtime() - lastRequestTime)
            val job = bannerJob

            if (job != null && job.isActive) {
                // A banner is still fresh and showing: keep it
                if (delay > 0L && !bannerHidden && bannerEnabled) {
                    return
                }
                // A stale, hidden or disabled banner cancels the running job and loads again right
                // away, which resets lastRequestTime and so the delay.
                bannerJob?.cancel(null)

                loadBanner(nativeMode = false, showError = false)
                delay = 20000L - (SystemClock.elapsedRealtime() - lastRequestTime)
            }

            // A job that is missing, finished or just cancelled is replaced by a new PlayLoopJob
            // started with the remaining delay.
            if (bannerJob == null || !bannerJob?.isActive!!) {
                bannerJob = CoroutineLauncher.launch(
                    lifecycleScope, null, 0, 3) { PlayLoopJob(delay, this@PhaseActivity).run(this) }
            }
        } catch (e: Throwable) {
            // Any throwable is caught and its message is discarded, so a failure silently ends the
            // resume work.
            e.message
        }
    }

    fun loadBanner(nativeMode: Boolean, showError: Boolean) {
        try {
            // Returns early so that no views are touched once the activity is destroyed.
            if (isActivityDestroyed()) return

            val aa = PrefStore.getInt("zsgjwlti", 0)
            val bb = aa > 0

            // A positive stored value collapses the banner area; bannerEnabled set to false makes
            // the next onResume cancel and reload rather than keep the job.
            if (bb) {
                binding.rlBanner.setVisibility(View.GONE)
                binding.vBannerLine.setVisibility(View.GONE)

                bannerEnabled = false
                return
            }

            val flag = BaseApplication.isLaunchReported
            // While the launch flag is set, no request is made; the area stays visible only if an
            // earlier ad exists.
            if (flag) {
                val hasBanner = bannerAd != null
                binding.rlBanner.setVisibility(if (hasBanner) View.VISIBLE else View.GONE)
                binding.vBannerLine.setVisibility(if (hasBanner) View.VISIBLE else View.GONE)

                bannerHidden = true
                return
            }

            val abc = SystemClock.elapsedRealtime()
            val diff = abc - lastClickTime
            // Calls 1 to 499 ms apart are dropped; for example, calls at 10000 and 10300 give a
            // diff of 300. A diff of 0 is not treated as too soon.
            val calledTooSoon = 1L <= diff && diff < 500

            // The time is updated even for a dropped call, so a steady stream of rapid calls keeps
            // being suppressed.
            lastClickTime = abc

            if (calledTooSoon) {
                val hasBanner = bannerAd != null
                binding.rlBanner.setVisibility(if (hasBanner) View.VISIBLE else View.GONE)
                binding.vBannerLine.setVisibility(if (hasBanner) View.VISIBLE else View.GONE)

                return
            }

            if (paused) {
                val hasBanner = bannerAd != null
                binding.rlBanner.setVisibility(if (hasBanner) View.VISIBLE else View.GONE)
                binding.vBannerLine.setVisibility(if (hasBanner) View.VISIBLE else View.GONE)

                bannerHidden = true
                return
            }

            bannerHidden = false

            val previousRequestTime = lastRequestTime
            // The request time is stamped before the ad call, so onResume's 20-second window
            // starts now; the previous stamp goes to AdCallback.
            lastRequestTime = SystemClock.elapsedRealtime()

            binding.rlBanner.setVisibility(View.VISIBLE)
            binding.vBannerLine.setVisibility(View.VISIBLE)

            bannerEnabled = true

            val bannerAd = AdManager.showBanner(
                activity = this,
                container = binding.rlBanner,
                scene = "AT_Phrase_banner",
                nativeMode = nativeMode,
                callback = AdCallback(this, previousRequestTime, 11)
            )
            // A null result leaves any earlier banner in place, so the area may still show the old
            // ad.
            bannerAd?.also { this.bannerAd = it }

            val hasBanner = this.bannerAd != null

            binding.rlBanner.setVisibility(if (hasBanner) View.VISIBLE else View.GONE)
            binding.vBannerLine.setVisibility(if (hasBanner) View.VISIBLE else View.GONE)

            // The banner counts as hidden only when no ad object is held at all.
            bannerHidden = !hasBanner
        } catch (e: Throwable) {
            e.message
        }
    }
}

/*
 * Shows the phrases of one topic in a list and keeps a banner ad above it, refreshing the banner
 * about every 20 seconds. initView sets up the header and the list from the topic string resource
 * passed in the intent. initData hands the view model's loading and topics data to observers
 * wrapped in FunctionObserverWrapper. onResume reloads the topic and schedules a banner refresh.
 * The fields refreshJob, lastRefreshTime, bannerHidden and bannerEnable link that scheduling to
 * loadBanner, which decides whether to hide the banner, keep it or request a new one.
 */
package com.ai.language.open.translate.ui.phrase

import android.os.Bundle
import android.os.SystemClock
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.base.BaseActivity
import app.ui.isNightMode
import app.ui.setDebouncedClickListener
import app.ui.statusBarHeight
import app.startup.AdManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.binding.RecyclerScreenBinding
import app.statusbar.StatusBarUtils
import ads.mediation.BaseAd
import app.task.PhraseListAdapter
import app.task.PhraseListObserver
import app.chat.FunctionObserverWrapper
import app.dialog.LoadingDialog
import com.ai.language.open.translate.ui.trans.LanguageSelectActivity
import app.task.TopicViewModel
import app.translate.FileSettings
import app.translate.GuidePrompter
import app.translate.PrefStore

class PhaseListActivity : BaseActivity<RecyclerScreenBinding, TopicViewModel>() {

    val adapter = PhraseListAdapter(this)
    val loadingDialog by lazy { LoadingDialog(this) }
    /**
     * The pending delayed banner load; onResume starts a new one only when none is active.
     */
    private var refreshJob: Job? = null
    /**
     * Elapsed-realtime milliseconds of the last banner request; while it is 0, the delay in
     * onResume is 20000 minus the device uptime, which is negative after 20 s of uptime, so the
     * first load runs at once.
     */
    var lastRefreshTime = 0L
    private var lastClickTime = 0L
    /**
     * True means no banner request is currently showing, which makes onResume replace a pending
     * refresh with an immediate load.
     */
    var bannerHidden = true
    var bannerEnable = true

    var banner: BaseAd? = null

    override fun initView(savedInstanceState: Bundle?) {
        FileSettings.addInit(this)
        setStatusBarDarkMode(!isNightMode())
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.f3f3f3))
        // Falls back to the inspired_you_need string when the intent carries no topic.
        val topic = intent.getIntExtra(KEY_TOPIC, R.string.inspired_you_need)
        binding.nameText.setText(topic)
        val inset = statusBarHeight()
        // Pushes the header below the status bar.
        binding.headerLayout.setPadding(0, inset, 0, 0)
        binding.badge.setDebouncedClickListener {
            finish()
        }
        binding.rightPanel.setDebouncedClickListener {
            LanguageSelectActivity.start(this, false)
        }
        binding.recyclerList.adapter = adapter
    }

    override fun initData() {
        viewModel.loading.observe(this, FunctionObserverWrapper(11, PhraseListObserver(this, 0)))

        viewModel.topics.observe(this, FunctionObserverWrapper(11, PhraseListObserver(this, 1)))
    }

    override fun onResume() {
        super.onResume()
        // A failure while reading settings or loading the topic is dropped, so banner scheduling
        // below still runs.
        runCatching {
            binding.valueText.text = FileSettings.readValue()
            binding.actionText.text = FileSettings.readName()
            val topic = intent.getIntExtra(KEY_TOPIC, R.string.inspired_you_need)
            viewModel.loadTopic(topic)
        }
        try {
            // Time left in the 20 s refresh interval, e.g. last request at 100000 ms and now
            // 112000 ms gives 8000 ms.
            var preTime = 20000L - (SystemClock.elapsedRealtime() - lastRefreshTime)
            if (refreshJob?.isActive == true) {
                // The pending job is cancelled and the banner loaded at once if the interval is
                // over or the banner is hidden or disabled; preTime is then recomputed because
                // loadBanner may have moved lastRefreshTime, making it about 20000.
                if (preTime <= 0 || bannerHidden || !bannerEnable) {
                    refreshJob?.cancel()
                    loadBanner(false, false)
                    preTime = 20000L - (SystemClock.elapsedRealtime() - lastRefreshTime)
                }
            }
            if (refreshJob?.isActive != true) {
                refreshJob = lifecycleScope.launch {
                    // A zero or negative delay returns immediately, so an overdue refresh runs
                    // right away.
                    delay(preTime)
                    loadBanner(true, false)
                }
            }
        } catch (e: Throwable) {
            e.message
        }
    }

    override fun onStop() {
        super.onStop()
        FileSettings.onDestroy()
    }

    override fun onDestroy() {
        banner?.show()
        super.onDestroy()
    }

    /**
     * Checks in order: a positive stored flag hides and disables the banner; a reported launch, a
     * repeat call within 500 ms or a paused screen keeps only the current banner's visibility;
     * otherwise a new banner is requested, with reportEnable passed as forceReload.
     */
    fun loadBanner(reportEnable: Boolean, fetchConfig: Boolean) {
        try {
            if (isActivityDestroyed()) return
            val localEnable = PrefStore.getInt("zsgjwlti", 0)
            if (localEnable > 0) {
                binding.rlBanner.isVisible = false
                binding.vBannerLine.isVisible = false
                bannerEnable = false
                return
            } else {
                if (BaseApplication.isLaunchReported) {
                    val visible = banner != null
                    binding.rlBanner.isVisible = visible
                    binding.vBannerLine.isVisible = visible
                    bannerHidden = true
                    return
                }
                val clickTime = SystemClock.elapsedRealtime()
                // Only gaps of 1 to 499 ms count as fast, e.g. the previous call at 10000 ms and
                // now 10300 ms gives 300; a gap of 0 does not count.
                val isFastClick = (clickTime - lastClickTime) in 1L until 500L
                lastClickTime = clickTime
                if (isFastClick) {
                    val visible = banner != null
                    binding.rlBanner.isVisible = visible
                    binding.vBannerLine.isVisible = visible
                    return
                }
                if (paused) {
                    val visible = banner != null
                    binding.rlBanner.isVisible = visible
                    binding.vBannerLine.isVisible = visible
                    bannerHidden = true
                    return
                }
                GuidePrompter.initialized
                bannerHidden = false
                // Saved so that the callback can restore the earlier request time, and the next
                // onResume measures the interval from that earlier request.
                val preRefreshTime = lastRefreshTime
                lastRefreshTime = SystemClock.elapsedRealtime()
                binding.rlBanner.isVisible = true
                binding.vBannerLine.isVisible = true
                bannerEnable = true
                AdManager.openSceneId
                // a failed request keeps the current banner, so only a new one replaces it
                AdManager.showBanner(
                    activity = this,
                    container = binding.rlBanner,
                    scene = "AT_Phrase_cate_banner",
                    forceReload = reportEnable,
                    callback = { lastRefreshTime = preRefreshTime }
                )?.let { banner = it }
                // Visibility follows whether any banner is held, so a missing result hides the
                // container only when no banner has ever been obtained.
                val visible = banner != null
                binding.rlBanner.isVisible = visible
                binding.vBannerLine.isVisible = visible
                bannerHidden = !visible
            }
        } catch (e: Throwable) {
            e.message
        }
    }

    companion object {
        const val KEY_TOPIC = "KEY_TOPIC "
    }
}

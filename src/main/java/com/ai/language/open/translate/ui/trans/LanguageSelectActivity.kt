/*
 * Lets the user pick a language for either the source or the target side, chosen by the
 * KEY_IS_FROM extra, and manages a banner above the list. initView wires the list adapter, search
 * input, insets and model observer, and initData requests the unfiltered list; updateLists then
 * fills the adapter and marks the current choice. onResume keeps at most one pending coroutine,
 * which calls updateBanner once the last banner load is 20 s old. updateBanner sets the visibility
 * of listContainer and divider together and updates the banner flags that onResume reads.
 */
package com.ai.language.open.translate.ui.trans

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.View
import androidx.activity.m_2
import androidx.core.view.isVisible
import androidx.fragment.app.q0_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsReporter
import app.camera.AdCallback
import app.chat.FunctionObserverWrapper
import app.chat.InsetsListener
import app.chat.MultiTextWatcher
import app.speech.LanguageListAdapter
import speech.LanguageListScrollListener
import app.speech.LanguageSelectAdapterUpdater
import app.speech.LanguageSelectDataHandler
import app.speech.TranslateViewModel
import app.startup.AdManager
import app.translate.FileSettings
import app.translate.GuidePrompter
import app.translate.PrefStore
import app.translate.TranslationManager
import app.ui.binding.SearchListBinding2
import app.ui.isLightTheme
import app.ui.setSafeClickListener
import app.ui.statusBarHeight
import ads.mediation.BaseAd
import base.BackClickListener
import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.base.BaseActivity
import com.bumptech.glide.c_2
import app.statusbar.StatusBarUtils
import app.ui.observeInsets
import app.ui.scopeOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.LinkedList
import app.translate.SpeechLanguage as LanguageItem

class LanguageSelectActivity : BaseActivity<SearchListBinding2, TranslateViewModel>() {
    var isFromIntent = false  // 是否修改fromLanguage
    /**
     * Null until updateLists first runs; it then holds the list passed to updateLists.
     */
    var recentLanguages: LinkedList<String>? = null
    var searchQuery: String = ""
    val padding16Dp = c_2.k(16).toInt()
    val padding12Dp = c_2.k(12).toInt()
    val padding8Dp = c_2.k(8).toInt()
    /**
     * True while no banner from a load is on screen; onResume refreshes at once when it is set.
     */
    var bannerHidden = true
    /**
     * Set false only when the stored int flag suppresses the banner; onResume also refreshes at
     * once while it is false.
     */
    var bannerShown = true
    var bannerAd: BaseAd? = null
    /**
     * elapsedRealtime of the last load attempt. The starting 0 makes the first countdown negative,
     * so the first refresh runs without waiting.
     */
    var lastBannerLoadTime = 0L
    var loadJob: Job? = null
    var lastBannerClickTime  = 0L

    val handler = Handler()
    val timeoutRunnable = m_2(this, 10)

    override fun initView(savedInstanceState: Bundle?) {
        AnalyticsReporter.trackEvent("AT_Switch_lang", null)
        setStatusBarDarkMode(!isLightTheme(this))
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.color_C7CBD0))
        val top = statusBarHeight()
        binding.root.setPadding(0, top, 0, 0)
        GuidePrompter.pendingRequests++
        isFromIntent = intent?.getBooleanExtra("KEY_IS_FROM", false) ?: false
        // The empty-state text names the side being edited.
        binding.emptyText.setText(if (isFromIntent) R.string.add_source_language else R.string.add_target_language)

        onBackPressedDispatcher.addCallback(this, q0_2(this, 15))

        binding.icon.setSafeClickListener(BackClickListener(this, 10))
        val recyclerView = binding.recyclerView
        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = LanguageListAdapter(this@LanguageSelectActivity)
            addOnScrollListener(LanguageListScrollListener(this@LanguageSelectActivity))
            setPreviewVisibility(false)
            setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
        }

        binding.searchInput.addTextChangedListener(MultiTextWatcher(this, 2))

        observeInsets(InsetsListener(this, 1))

        // Updates the list whenever the available models change, for as long as this activity's
        // lifecycle is active.
        TranslationManager.availableModels.observe(
            this, FunctionObserverWrapper(16, LanguageSelectAdapterUpdater(this) as (Any?) -> Unit)
        )
    }

    override fun initData() {
        // An empty query asks for the whole list for the chosen side.
        viewModel.searchLanguages(
            isFromIntent, "", LanguageSelectDataHandler(this, 1)
        )
    }

    override fun finish() {
        // Removes any pending run of timeoutRunnable so it cannot fire after finishing.
        handler.removeCallbacks(timeoutRunnable)
        // Every finish reports RESULT_CANCELED and echoes the side flag, so the caller can tell
        // which side this screen was for.
        setResult(RESULT_CANCELED, Intent().putExtra(
                "KEY_IS_FROM", isFromIntent
            )
        )
        super.finish()
    }

    override fun onResume() {
        super.onResume()
        try {
            // Example: a banner loaded 5 s ago gives a countdown of 15000 ms. A never-loaded
            // banner gives a negative countdown, and delay returns at once.
            val elapsedTime = SystemClock.elapsedRealtime() - lastBannerLoadTime
            // time left until the banner is 20 s old
            var countdown = 20000L - elapsedTime
            if (loadJob?.isActive == true) {
                val needRefresh = countdown <= 0L
                // A pending job is replaced when the banner is already due, not on screen, or
                // suppressed. The countdown is then recomputed, because updateBanner may have
                // moved lastBannerLoadTime.
                if (needRefresh || bannerHidden || !bannerShown) {
                    loadJob?.cancel()
                    updateBanner(forceShow = false, retry = false)
                    countdown = 20000L - (SystemClock.elapsedRealtime() - lastBannerLoadTime)
                } else Unit
            } else Unit

            // Starts a new wait only when no job is running, so resuming repeatedly never stacks
            // refreshes.
            if (loadJob?.isActive != true) loadJob = scopeOf().launch {
                delay(countdown)
                updateBanner(forceShow = false, retry = false)
            } else Unit
        } catch (e: Throwable) {
            e.message
        }
    }

    companion object {
        const val defaultResult = RESULT_CANCELED

        /** Opens the language list of the source (isFrom) or the target side, for a result (1938). */
        @JvmStatic
        fun start(activity: android.app.Activity, isFrom: Boolean) {
            activity.startActivityForResult(
                Intent(activity, LanguageSelectActivity::class.java).putExtra("KEY_IS_FROM", isFrom), 1938
            )
        }

        @JvmStatic
        fun startLanguageSelect(activity: android.app.Activity, isFrom: Boolean) = start(activity, isFrom)
    }

    override fun onDestroy() {
        bannerAd?.show()
        super.onDestroy()
    }

    fun updateLists(data: ArrayList<LanguageItem>, recentLanguages: LinkedList<String>) {
        val adapter = binding.recyclerView.adapter as LanguageListAdapter
        // The highlighted row is the saved language key for the side being edited.
        adapter.selectedId = if (isFromIntent) FileSettings.fromLanguageKey else FileSettings.toLanguageKey
        adapter.submitList(data)
        // The header shows only when the list has zero or one item.
        binding.headerLayout.visibility = if (data.size > 1) View.GONE else View.VISIBLE
        this.recentLanguages = recentLanguages
    }

    fun updateBanner(forceShow: Boolean, retry: Boolean) {
        try {
            // The checks below run in order, and the first one that matches decides the result.
            if (isActivityDestroyed()) return

            // A stored flag above 0 hides the banner area outright and takes priority over every
            // other case.
            if (PrefStore.getInt("zsgjwlti", 0) > 0) {
                val show = false
                binding.listContainer.isVisible = show
                binding.divider.isVisible = show
                bannerShown = false
                return
            }

            // While this application flag is set, no new load is started; an existing banner
            // simply stays visible.
            if (BaseApplication.isLaunchReported) {
                val show = bannerAd != null
                binding.listContainer.isVisible = show
                binding.divider.isVisible = show
                bannerHidden = true
                return
            }

            // a repeated call within 500 ms keeps the current banner
            val now = SystemClock.elapsedRealtime()
            // Example: calls at 1000 ms and 1300 ms differ by 300, so the second call keeps the
            // current banner. A difference of 0, or the first call with a stored time of 0, falls
            // through to a new load.
            val nowShow = (now - lastBannerClickTime) in 1L until 500L
            lastBannerClickTime  = now
            if (nowShow) {
                val show = bannerAd != null
                binding.listContainer.isVisible = show
                binding.divider.isVisible = show
                return
            }

            if (!paused) {
                bannerHidden = false
                // The previous load time is passed to AdCallback before it is overwritten, so the
                // callback can still see the earlier time.
                val lastLoadTimeSnapshot = lastBannerLoadTime
                lastBannerLoadTime = SystemClock.elapsedRealtime()
                // The container is made visible before showBanner, because the banner is placed
                // into listContainer.
                binding.listContainer.isVisible = true
                binding.divider.isVisible = true
                bannerShown = true
                val show = AdManager.showBanner(
                    this,
                    binding.listContainer, if (isFromIntent) "AT_Lang_from_banner" else "AT_Lang_to_banner",
                    false, forceShow, 0,
                    AdCallback(this, lastLoadTimeSnapshot, 13), 40
                )
                // A null result keeps the earlier banner, so a failed refresh does not blank one
                // that already loaded.
                if (show != null) bannerAd = show
                binding.listContainer.isVisible = bannerAd != null
                binding.divider.isVisible = bannerAd != null
                bannerHidden = bannerAd == null
            } else {
                val show = bannerAd != null
                binding.listContainer.isVisible = show
                binding.divider.isVisible = show
                bannerHidden = true
            }
        } catch (e: Throwable) {
            e.message
        }
    }
}

/*
 * Lists the user's favourites and keeps a banner ad in the footer. onResume reloads the favourites
 * from the view model and schedules one banner load through loadJob, timed so that loads are about
 * 20 seconds apart based on lastLoadTime. loadBanner checks the destroyed state, vipState,
 * BaseApplication.isLaunchReported, rapid repeat calls and the paused flag before asking AdManager
 * for a banner. Each path sets the footer and divider visibility and the bannerHidden and
 * bannerVisible flags that the next onResume reads. A tap on a row reopens that favourite in text
 * translation.
 */
package com.ai.language.open.translate.ui.favorite

import android.os.Bundle
import android.os.SystemClock
import android.view.View

import androidx.fragment.app.q0_2
import androidx.lifecycle.lifecycleScope

import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.base.BaseActivity
import com.facebook.c0_2

import app.camera.AdCallback

import app.startup.AdManager

import app.favorite.FavoriteAdapter
import app.favorite.FavoriteItem
import app.favorite.FavoriteListener
import app.favorite.FavoriteViewHolder
import screens.ActivityLauncher as ImageEncoderHelper
import app.favorite.FavoriteViewModel

import app.ui.binding.CardListBinding

import app.ui.getStatusBarHeight
import app.ui.isDarkMode
import app.ui.setDebouncedClick

import app.statusbar.StatusBarUtils

import ads.mediation.BaseAd

import app.analytics.AnalyticsReporter

import app.translate.PrefStore
import app.translate.GuidePrompter

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FavoriteActivity : BaseActivity<CardListBinding, FavoriteViewModel>() {
    /**
     * Created with the activity and attached to the RecyclerView in initView.
     */
    val adapter = FavoriteAdapter(this)
    override fun onDestroy() {
        bannerAd?.show()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        viewModel.loadFavorites()

        try {
            val refreshIntervalMillis: Long = 20000

            // lastLoadTime starts at 0, so on the first resume this delta is the whole uptime and
            // refresh is negative; delay returns at once for values of zero or less.
            val clickDelta: Long = SystemClock.elapsedRealtime() - lastLoadTime

            var refresh = refreshIntervalMillis - clickDelta

            // Example: a load 5 s ago gives refresh 15000. A pending job is kept unless its time
            // is already up or the banner is hidden or not visible. In that case the job is
            // cancelled and the banner loads now.
            if (loadJob?.isActive == true) {
                if (refresh <= 0 || bannerHidden || !bannerVisible) {
                    loadJob?.cancel()
                    loadBanner(false, false)
                    // loadBanner can return early without updating lastLoadTime, so the recomputed
                    // wait can still be zero or less.
                    refresh = refreshIntervalMillis - (SystemClock.elapsedRealtime() - lastLoadTime)
                }
            }
            // At most one pending load exists at a time, and each load is scheduled once, not
            // repeated.
            if (loadJob?.isActive != true) {
                loadJob = lifecycleScope.launch {
                    delay(refresh)
                    loadBanner(false, false)
                }
            }
        } catch (e: Throwable) {
            e.message
        }
    }

    override fun createBinding(): CardListBinding {
        return CardListBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): FavoriteViewModel {
        return c0_2(this).v(FavoriteViewModel::class.java)
    }


    override fun initData() {
        viewModel.favoritesListLiveData.observe(this) { favorites ->
            FavoriteListener(this, 0)(favorites)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        AnalyticsReporter.report("AT_Favor_page", null)
        setStatusBarDarkMode(!this.isDarkMode)
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.colorAccent))
        val statusBarHeight = getStatusBarHeight()
        binding!!.contentLayout.setPadding(0, statusBarHeight, 0, 0)
        // The shared counter on GuidePrompter goes up once each time this view is set up.
        GuidePrompter.openCount++

        onBackPressedDispatcher.addCallback(
            this,
            q0_2(this, 4)
        )

        binding!!.imageView.setDebouncedClick {
            finish()
        }

        binding!!.subtitleView.setDebouncedClick {
            FavoriteListener(this, 2).onClick(it)
        }

        binding!!.titleView.setDebouncedClick {
            FavoriteListener(this, 3).onClick(it)
        }

        binding!!.recyclerView.setAdapter(this.adapter)
    }


    /** A favourite's row was tapped: it opens in text translation, translated again. */
    fun onFavoriteClick(holder: FavoriteViewHolder) {
        // getOrNull drops a position the adapter no longer holds, including the -1 given to a
        // detached holder; a row that is not a FavoriteItem is ignored.
        val item = adapter.currentList.getOrNull(holder.bindingAdapterPosition) as? FavoriteItem ?: return
        ImageEncoderHelper.startTextTrans(this, item.entity.sourceText, item.entity.fromLang, item.entity.toLang, true)
    }

    /**
     * elapsedRealtime of the last banner request; it is 0 until the first one.
     */
    var lastLoadTime: Long = 0L

    var loadJob: Job? = null

    /**
     * Updated on every call that gets this far, even one that is then dropped as too quick.
     */
    var lastBannerClickTime: Long = 0L

    var bannerAd: BaseAd? = null

    /**
     * These flags tell onResume whether to drop a pending load and reload at once.
     */
    var bannerHidden: Boolean = true
    var bannerVisible: Boolean = true

    fun loadBanner(forceLoad: Boolean, refresh: Boolean) {
        try {
            if (this.isActivityDestroyed()) {
                return
            }
            val vipState = PrefStore.getInt("zsgjwlti", 0)
            // Any positive value hides the footer and clears bannerVisible, so each later resume
            // reloads at once and takes this path again.
            if (vipState > 0) {
                binding!!.let { binding ->
                    binding.footerLayout.visibility = View.GONE
                    binding.dividerView.visibility = View.GONE
                }
                this.bannerVisible = false

                return
            }

            // On this path and on the next two, no request is made; the footer stays visible only
            // if a banner was already obtained.
            if (BaseApplication.isLaunchReported) {
                binding!!.footerLayout.visibility =
                    if (this.bannerAd != null) View.VISIBLE else 8
                binding!!.dividerView.visibility =
                    if (this.bannerAd != null) View.VISIBLE else 8
                this.bannerHidden = true
                return
            }

            val currentTime: Long = SystemClock.elapsedRealtime()
            val timeSinceLast: Long = currentTime - this.lastBannerClickTime
            // Example: a call 300 ms after the previous one is dropped, but a gap of 0 is not.
            // Since the timestamp still moves forward, a run of calls less than 500 ms apart keeps
            // being dropped.
            val isClickTooFast = timeSinceLast in 1..499
            this.lastBannerClickTime = currentTime
            if (isClickTooFast) {
                binding!!.footerLayout.visibility =
                    if (this.bannerAd != null) View.VISIBLE else 8
                binding!!.dividerView.visibility =
                    if (this.bannerAd != null) View.VISIBLE else 8
                return
            }
            if (paused) {
                binding!!.footerLayout.visibility =
                    if (this.bannerAd != null) View.VISIBLE else 8
                binding!!.dividerView.visibility =
                    if (this.bannerAd != null) View.VISIBLE else 8
                this.bannerHidden = true
                return
            }
            val showAd: Boolean = GuidePrompter.enabled
            this.bannerHidden = false

            // Taken before lastLoadTime is overwritten so that the callback gets the time of the
            // previous request.
            val previousLoadTime = this.lastLoadTime

            this.lastLoadTime = SystemClock.elapsedRealtime()
            binding!!.footerLayout.visibility = View.VISIBLE
            binding!!.dividerView.visibility = View.VISIBLE
            this.bannerVisible = true

            val scene = AdManager.nextSceneId
            val container = binding!!.footerLayout
            val callback = AdCallback(this, previousLoadTime, 5)
            val adView = AdManager.showBanner(
                this,
                container,
                "AT_Fav_banner",
                false,
                forceLoad,
                0,
                callback,
                40
            )

            // A null result keeps any earlier banner, so the footer can stay visible even when
            // this request returned nothing.
            if (adView != null) this.bannerAd = adView

            val visible = this.bannerAd != null
            binding!!.footerLayout.visibility = if (visible) View.VISIBLE else 8
            binding!!.dividerView.visibility = if (visible) View.VISIBLE else 8
            this.bannerHidden = !visible
        } catch (e: Throwable) {
            e.message
        }
    }
}

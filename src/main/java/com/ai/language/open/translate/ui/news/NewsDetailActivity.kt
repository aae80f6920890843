/*
 * Shows one news article in a WebView and sends the user back to the news list when it closes. The
 * URL comes from three places, in order of precedence: the shared pending news item in the
 * companion object, the saved-state bundle, then the intent extra. initView reads the saved-state
 * or intent URL and sets up the WebView, and initData lets the pending item override that URL
 * before loading it. Dark rendering follows the system night mode at setup and on configuration
 * changes. onDestroy clears the shared pending item and tears the WebView down.
 */
package com.ai.language.open.translate.ui.news

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.webkit.WebSettings
import androidx.fragment.app.q0_2
import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.base.BaseActivity
import app.ui.getStatusBarHeight
import app.ui.isNightMode
import app.ui.setOnSafeClick
import app.analytics.AnalyticsReporter
import app.init.animation.WebChromeHandler
import web.WebClientHandler
import app.news.adapter.HistoryViewModel
import app.news.adapter.NewsDetailClickAction
import app.translate.GuidePrompter
import app.ui.binding.WebPageBinding
import app.util2.NewsItem as PendingNews
import app.news.adapter.ReportDialogFragment
import app.statusbar.StatusBarUtils
import androidx.webkit.WebViewFeature as WebFeatures
import androidx.webkit.WebSettingsCompat as ForceDarkSettings

class NewsDetailActivity : BaseActivity<WebPageBinding, HistoryViewModel>() {

	companion object {

		/**
		 * This slot is shared by every instance. When it is non-null, its url wins over the saved
		 * or intent URL in initData. onDestroy resets it to null so the next detail screen does
		 * not reuse an old item.
		 */
		var sPendingNews: PendingNews? = null

	}

	/**
	 * URL of the page on screen. It is written to the saved-state bundle under the same key that
	 * initView reads, so it survives recreation of the activity.
	 */
	private var newsUrl: String? = null

	val lazyHelper = lazy { ReportDialogFragment() }

	/**
	 * The list screen is started only when no NewsListActivity is left in
	 * BaseApplication.activities. A detail page opened without the list underneath still lands on
	 * the list, and no second list is started when one already exists.
	 */
	override fun finish() {
		super.finish()
		if (BaseApplication.activities.none { it is NewsListActivity }) {
			val intent = Intent(this, NewsListActivity::class.java)
			startActivity(intent)
		}
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		// Applies the dark settings again, so the WebView follows a night-mode switch that arrives
		// here without the activity being recreated.
		applyForceDark()
	}

	override fun onDestroy() {
		// The teardown runs in order: stop loading, clear history and cache (the true flag
		// includes disk files), detach child views, then destroy. Any throwable is caught so that
		// super.onDestroy still runs.
		try {
			sPendingNews = null
			val webView = binding!!.webView
			webView.stopLoading()
			webView.clearHistory()
			webView.clearCache(true)
			webView.removeAllViews()
			webView.destroy()
		} catch (e: Throwable) {
			e.printStackTrace()
		}
		super.onDestroy()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		newsUrl?.let {
			outState.putString("vwBszfKdqA", it)
		}
	}

	override fun initData() {
		binding!!.backImage.setOnSafeClick(NewsDetailClickAction(this, 0))
		binding!!.shareImage.setOnSafeClick(NewsDetailClickAction(this, 1))

		// Example: if a pending item has url "U", newsUrl becomes "U" whatever initView restored.
		// With no pending item, the restored URL is kept, and an empty or missing one finishes the
		// screen.
		val pendingNews = sPendingNews
		if (pendingNews == null) {
			val url = newsUrl
			if (url == null || url.isEmpty()) {
				finish()
				return
			}
		} else {
			newsUrl = pendingNews.url
		}
		val url = newsUrl
		if (url == null || url.isEmpty()) {
			finish()
			return
		}
		// A WebView that already shows a page is not reloaded; it is only resumed.
		if (binding!!.webView.url.isNullOrEmpty()) {
			newsUrl?.let { binding!!.webView.loadUrl(it) }
		} else {
			binding!!.webView?.onResume()
		}
	}

	override fun initView(savedInstanceState: Bundle?) {
		setStatusBarDarkMode(!isNightMode())
		StatusBarUtils.setStatusBarColor(this, getColor(R.color.white))
		val statusBarHeight = getStatusBarHeight()
		val rootView = binding!!.root
		rootView.setPadding(0, statusBarHeight, 0, 0)
		GuidePrompter.pendingCount++
		onBackPressedDispatcher.addCallback(this, q0_2(this, 10))
		AnalyticsReporter.trackEvent("AT_News_page_enter", null)
		// A saved-state value takes priority over the launching intent's extra. Both use the same
		// key.
		newsUrl = savedInstanceState?.getString("vwBszfKdqA")
			?: intent.getStringExtra("vwBszfKdqA")
		applyForceDark()

		val webView = binding!!.webView
		webView.webViewClient = WebClientHandler(1)
		val settings: WebSettings = webView.settings
		// JavaScript and DOM storage are switched on, and mixed content uses compatibility mode.
		settings.javaScriptEnabled = true
		settings.javaScriptCanOpenWindowsAutomatically = true
		settings.defaultTextEncodingName = "UTF-8"
		settings.loadWithOverviewMode = true
		settings.mediaPlaybackRequiresUserGesture = true
		settings.domStorageEnabled = true
		settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
		settings.setSupportZoom(true)
		settings.allowContentAccess = true
		settings.allowFileAccess = true
		settings.useWideViewPort = true
		settings.setDisplayZoomControls(false)
		// Pinch zoom stays on while the on-screen zoom buttons stay hidden. textZoom 100 keeps
		// page text at its own scale.
		settings.builtInZoomControls = true
		settings.textZoom = 100
		webView.webChromeClient = WebChromeHandler(this, 1)
	}

	/**
	 * Maps system night mode onto WebView dark rendering. API 33+ allows algorithmic darkening, API 29–32 uses
	 * FORCE_DARK only when supported, and older versions are left unchanged. Any exception leaves
	 * the settings as they were.
	 */
	fun applyForceDark() {
		val webView = binding!!.webView ?: return
		try {
			val uiMode = resources.configuration.uiMode
			// Example: a uiMode of 0x21 (night yes plus normal type), masked with 0x30, gives
			// 0x20, which is UI_MODE_NIGHT_YES, so the night branch runs.
			val isNight = (uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
				Configuration.UI_MODE_NIGHT_YES
			if (isNight) {
				if (Build.VERSION.SDK_INT >= 33) {
					webView.settings.isAlgorithmicDarkeningAllowed = true
				} else if (Build.VERSION.SDK_INT >= 29) {
					if (WebFeatures.isFeatureSupported("FORCE_DARK")) {
						ForceDarkSettings.setForceDark(
							webView.settings,
							android.webkit.WebSettings.FORCE_DARK_ON
						)
						if (WebFeatures.isFeatureSupported("FORCE_DARK_STRATEGY")) {
							// Pages darken by their own dark theme only (strategy 1).
							ForceDarkSettings.setForceDarkStrategy(webView.settings, 1)
						}
					}
				}
			} else {
				// In light mode the settings are switched off again, so a page does not stay dark
				// after night mode ends.
				if (Build.VERSION.SDK_INT >= 33) {
					webView.settings.isAlgorithmicDarkeningAllowed = false
				} else if (Build.VERSION.SDK_INT >= 29) {
					if (WebFeatures.isFeatureSupported("FORCE_DARK")) {
						ForceDarkSettings.setForceDark(
							webView.settings,
							android.webkit.WebSettings.FORCE_DARK_OFF
						)
					}
				}
			}
		} catch (e: Throwable) {
			return
		}
	}

}

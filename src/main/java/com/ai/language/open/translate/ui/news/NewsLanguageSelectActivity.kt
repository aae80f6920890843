/*
 * Lets the user pick a news language from a list. NewsLanguageAdapter is filled from the view
 * model's languagesLiveData through a NewsLanguageListener observer. The back and close buttons
 * share that listener type, each with its own action code. A system back press asks for
 * confirmation before the screen closes. A native ad slot is checked again on every resume, and
 * loadNativeAd decides whether to request an ad, keep the one it has, or hide the slot.
 */
package com.ai.language.open.translate.ui.news

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.dialog.ConfirmDialog
import app.ui.getStatusBarHeight
import app.ui.isNightMode
import app.ui.setOnSafeClick
import app.startup.AdManager
import app.chat.FunctionObserverWrapper
import app.ui.binding.RecyclerPanelBinding
import app.news.adapter.LanguageViewModel
import app.news.adapter.NewsLanguageAdapter
import app.news.adapter.NewsLanguageListener
import app.translate.GuidePrompter
import app.translate.PrefStore
import ads.mediation.NativeAd2
import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.base.BaseActivity
import com.facebook.internal.g_2
import app.statusbar.StatusBarUtils

class NewsLanguageSelectActivity : BaseActivity<RecyclerPanelBinding, LanguageViewModel>() {

	val languageAdapter = NewsLanguageAdapter(this)
	private var nativeAd: NativeAd2? = null

	/**
	 * The default back behaviour is replaced by a yes/no dialog. Only the confirm action finishes
	 * the screen; the cancel action is empty, so the page stays open.
	 */
	override fun onBackPressed() {
		val dialog = ConfirmDialog(this)
		val title = getString(R.string.global_leave_page_title)
		val desc = getString(R.string.global_leave_page_description)
		dialog.title = title
		dialog.message = desc
		val cancel = getString(R.string.global_no)
		val confirm = getString(R.string.global_yes)
		dialog.cancelText = cancel
		dialog.confirmText = confirm
		dialog.onConfirmAction = {
			finish()
		}
		dialog.onCancelAction = {

		}
		dialog.show()
	}

	override fun onDestroy() {
		nativeAd?.show()
		super.onDestroy()
	}

	override fun onResume() {
		super.onResume()
		// Checks the ad slot on every resume without forcing a reload.
		loadNativeAd(false)
	}

	override fun initData() {
		binding!!.back.setOnSafeClick(NewsLanguageListener(this, 0))
		viewModel.applyIntentLanguage(null)
		viewModel.languagesLiveData.observe(this, FunctionObserverWrapper(7, NewsLanguageListener(this, 1)))
	}

	override fun initView(savedInstanceState: Bundle?) {
		setStatusBarDarkMode(!isNightMode())
		StatusBarUtils.setStatusBarColor(this, getColor(R.color.white))
		val statusBarHeight = getStatusBarHeight()
		val rootView = binding!!.root
		rootView.setPadding(0, statusBarHeight, 0, 0)

		binding!!.closeImg.setOnSafeClick(NewsLanguageListener(this, 2))
		val rightPanel = binding!!.rlUp
		// The header panel gets a top margin equal to the status bar height, on top of the padding
		// on the root view.
		val layoutParams = rightPanel.layoutParams as ViewGroup.MarginLayoutParams
		layoutParams.topMargin = getStatusBarHeight()
		rightPanel.layoutParams = layoutParams

		binding!!.recyclerAct.adapter = languageAdapter
	}

	/**
	 * The checks run in order. A destroyed activity does nothing, and a positive stored preference
	 * hides the slot completely. A paused screen, an app that is not initialized yet, or a set
	 * launch flag each keep an ad already held visible (or hide the slot when none is held)
	 * without sending a request. Only when none of these apply does AdManager get a request.
	 */
	fun loadNativeAd(reload: Boolean) {
		if (isActivityDestroyed()) {
			return
		}
		// A stored value above zero turns the ad slot off for this screen.
		val prefValue = PrefStore.getInt("zsgjwlti", 0)
		if (prefValue > 0) {
			binding!!.rlAd.visibility = View.GONE
			return
		}
		if (paused) {
			binding!!.rlAd.visibility = if (nativeAd == null) View.GONE else View.VISIBLE
			return
		}
		val initialized = BaseApplication.isInitialized
		if (!initialized) {
			binding!!.rlAd.visibility = if (nativeAd == null) View.GONE else View.VISIBLE
			return
		}
		val showLoading = GuidePrompter.initialized
		val isLoading = BaseApplication.isLaunchReported
		if (isLoading) {
			binding!!.rlAd.visibility = if (nativeAd == null) View.GONE else View.VISIBLE
			return
		}
		// The slot is made visible before the request, and the last line sets it again based on
		// whether an ad is held.
		binding!!.rlAd.visibility = View.VISIBLE
		val sceneId = AdManager.openSceneId
		val bannerAd = AdManager.showNativeAd(
			this,
			binding!!.rlAd,
			"AT_News_lang_native",
			R.layout.layout_native_ad_contain,
			reload,
			g_2(this, 4)
		)
		// A null result keeps the previous ad. Example: on a later resume with an ad held, a
		// failed request still leaves the slot visible with the old ad.
		if (bannerAd != null) {
			nativeAd = bannerAd
		}
		binding!!.rlAd.visibility = if (nativeAd == null) View.GONE else View.VISIBLE
	}

}

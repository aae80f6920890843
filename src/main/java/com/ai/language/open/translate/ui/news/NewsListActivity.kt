/*
 * Shows the news list in a RecyclerView. A merged adapter joins a list adapter, a placeholder
 * header, and a NewsListAdapter added at the end. The view model's header, item and footer
 * LiveData streams are each passed into the merged adapter through ListSubmitter, each with its
 * own slot code, and the title stream goes to a click listener. History is loaded on start,
 * optionally from a first-item id. It loads again when the language picker returns with a
 * different news language.
 */
package com.ai.language.open.translate.ui.news

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.q0_2
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.ai.language.open.translate.R
import com.ai.language.open.translate.ui.base.BaseActivity
import app.analytics.AnalyticsReporter
import app.ui.getStatusBarHeight
import app.ui.isNightMode
import app.ui.setOnSafeClick
import app.chat.FunctionObserverWrapper
import app.concat.ConcatAdapterController
import app.transport.CallbackDispatcher
import app.language2.LanguageManager
import app.news.adapter.HistoryPlaceholder
import app.news.adapter.HistoryViewModel
import app.news.adapter.ListSubmitter
import app.news.adapter.NewsListAdapter
import app.news.adapter.NewsListAdapter2
import app.news.adapter.NewsListClickListener
import app.news.adapter.NewsScrollListener
import app.news.adapter.ScrollToTopClickListener
import app.news.adapter.ActivityRequest
import app.translate.GuidePrompter
import app.ui.binding.RecyclerPageBinding
import ads.mediation.BaseAd
import app.statusbar.StatusBarUtils
import androidx.collection.SparseArrayCompat as ItemStore
import app.news.adapter.AdViewHolder

class NewsListActivity : BaseActivity<RecyclerPageBinding, HistoryViewModel>() {

	/**
	 * The news language when this screen was built. After the picker returns, it is compared with
	 * the current selection to decide whether to reload.
	 */
	private var currentLanguage: String

	init {
		// Runs at construction, before any lifecycle callback.
		currentLanguage = LanguageManager.getSelectedNewsLanguage()
	}

	val loadedItems = ItemStore<AdViewHolder>()
	/**
	 * onDestroy calls show on every ad in this set; null entries are skipped.
	 */
	val activeRequests = HashSet<BaseAd?>()

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// The result is only handled for request code 1924 with RESULT_OK. A reload starts only if
		// the selected language differs from currentLanguage; the refresh spinner is turned on
		// first, and currentLanguage is updated so the same change does not trigger a second
		// reload.
		if (requestCode == 1924 && resultCode == RESULT_OK) {
			AnalyticsReporter.trackEvent("AT_News_lang_change", null)
			val languageModels1 = currentLanguage
			if (languageModels1 != LanguageManager.getSelectedNewsLanguage()) {
				currentLanguage = LanguageManager.getSelectedNewsLanguage()
				binding!!.refreshLayout.isRefreshing = true
				viewModel.loadHistory(false, null)
			}
		}
	}

	override fun onDestroy() {
		for (ad in activeRequests) {
			ad?.show()
		}
		super.onDestroy()
	}

	override fun initData() {
		val extra = intent?.getLongExtra("KEY_FIRST_ID", 0L)
		var longExtra = extra
		// getLongExtra defaults to 0, so a missing extra and an explicit 0 both become null, which
		// loads history with no starting id. A null intent also gives null.
		if (extra == 0L) {
			longExtra = null
		}
		binding!!.refreshLayout.isRefreshing = true
		viewModel.loadHistory(false, longExtra)
	}

	override fun initView(savedInstanceState: Bundle?) {
		AnalyticsReporter.trackEvent("AT_News_list_enter", null)
		setStatusBarDarkMode(!isNightMode())
		StatusBarUtils.setStatusBarColor(this, getColor(R.color.white))
		GuidePrompter.pendingCount++
		onBackPressedDispatcher.addCallback(this, q0_2(this, 11))
		val statusBarHeight = getStatusBarHeight()
		val rootView = binding!!.root
		rootView.setPadding(0, statusBarHeight, 0, 0)
		binding!!.headerTitleText.setText(R.string.news_now_header_title)
		binding!!.shareIcon.setOnSafeClick(NewsListClickListener(this, 2))
		val listAdapter = NewsListAdapter2(this)
		val config = ConcatAdapter.Config.DEFAULT
		val headerAdapter = HistoryPlaceholder()
		headerAdapter.listener = ActivityRequest(this, 0)
		val concatAdapter = ConcatAdapterController(
			listAdapter,
			headerAdapter,
			config
		)
		val newsListAdapter = NewsListAdapter(this)
		// Appends the list adapter after the existing ones in the merged adapter
		val appendedAdapters = concatAdapter.pendingImages
		val size = appendedAdapters.size
		if (size < 0 || size > appendedAdapters.size) {
			throw IndexOutOfBoundsException("Index must be between 0 and " + appendedAdapters.size + ". Given:" + size)
		}
		val mergedAdapter = concatAdapter.concatAdapter
		// addAdapter returns false when the adapter cannot be added, and in that case it is not
		// recorded in pendingImages.
		if (mergedAdapter.addAdapter(size, newsListAdapter)) {
			appendedAdapters.add(newsListAdapter)
		}
		val layoutManager = LinearLayoutManager(this)
		binding!!.recyclerView.layoutManager = layoutManager
		binding!!.recyclerView.adapter = mergedAdapter
		binding!!.recyclerView.addOnScrollListener(NewsScrollListener(this))
		binding!!.backIcon.setOnSafeClick(ScrollToTopClickListener(this))
		// Pull-to-refresh is handed to CallbackDispatcher under action code 7.
		binding!!.refreshLayout.setOnRefreshListener(CallbackDispatcher(this, 7))
		binding!!.emptyText.setOnSafeClick(NewsListClickListener(this, 3))
		binding!!.menuIcon.setOnSafeClick(NewsListClickListener(this, 4))

		// Each stream feeds the controller with its own ListSubmitter code: header 1, items 2,
		// footer 0. The observers are bound to this activity's lifecycle.
		viewModel.headerItems.observe(this, FunctionObserverWrapper(8, ListSubmitter(concatAdapter, 1)))
		viewModel.items.observe(this, FunctionObserverWrapper(8, ListSubmitter(concatAdapter, 2)))
		viewModel.footer.observe(this, FunctionObserverWrapper(8, ListSubmitter(concatAdapter, 0)))
		viewModel.title.observe(this, FunctionObserverWrapper(8, NewsListClickListener(this, 1)))
	}

}

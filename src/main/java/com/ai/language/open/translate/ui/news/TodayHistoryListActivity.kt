/*
 * Shows the list of today's history entries. initView styles the status bar, wires back and
 * scroll-to-top clicks, and sets the RecyclerView adapter to a concat adapter built lazily by
 * AdapterFactory. initData registers observers for list data, date, error and loading state on the
 * shared NewsViewModel, then calls refresh, whose results flow back through those observers.
 * onDestroy calls show on every entry in disposables before the superclass teardown.
 */
package com.ai.language.open.translate.ui.news

import android.os.Bundle
import app.analytics.AnalyticsReporter
import com.ai.language.open.translate.R
import com.ai.language.open.translate.ui.base.BaseActivity
import app.ui.binding.AnimatedListBinding
import app.ui.isSystemDarkMode
import app.ui.setSafeClickListener
import app.ui.statusBarHeight
import app.handlers.ActionDispatcher
import ads.mediation.BaseAd
import app.news.adapter.AdapterSwitcher
import app.concat.ConcatAdapterController
import app.news.adapter.AdapterFactory
import app.news.adapter.HistoryHeaderAdapter
import app.news.adapter.HistoryScrollListener
import app.news.adapter.HistoryUpdateHandler
import app.news.adapter.NewsViewModel
import app.news.adapter.ScrollToTopAction
import app.chat.FunctionObserverWrapper
import app.statusbar.StatusBarUtils
import androidx.collection.SparseArrayCompat as SyncHelper
import java.util.concurrent.TimeUnit

class TodayHistoryListActivity : BaseActivity<AnimatedListBinding, NewsViewModel>() {
    /**
     * Equal to 10000 milliseconds.
     */
    val timeoutMillis = TimeUnit.SECONDS.toMillis(10)

    override fun initView(savedInstanceState: Bundle?) {
        AnalyticsReporter.trackEvent("AT_Today_list_enter", null)
        setStatusBarDarkMode(!isSystemDarkMode())
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.white))
        binding.contentLayout.setPadding(0, statusBarHeight(), 0, 0)

        setSafeClickListener(binding.ivBack, HistoryUpdateHandler(this, 2))
        // Reading concatHolder.value builds the controller through AdapterFactory(this, 1); the
        // cast requires that factory to return a ConcatAdapterController.
        binding.recyclerView.adapter = (concatHolder.value as ConcatAdapterController).concatAdapter

        binding.recyclerView.addOnScrollListener(HistoryScrollListener(this))
        setSafeClickListener(binding.fabUp, ScrollToTopAction(this))
    }

    override fun initData() {
        // All four observers use the same wrapper id 10 and differ only in the handler they
        // forward values to.
        viewModel.listLiveData.observe(this, FunctionObserverWrapper(10, HistoryUpdateHandler(this, 0)))
        viewModel.dateState.observe(this, FunctionObserverWrapper(10) { ActionDispatcher.VARIANT_6(it) })
        viewModel.errorState.observe(this, FunctionObserverWrapper(10, AdapterSwitcher(this)))
        viewModel.loadingLiveData.observe(this, FunctionObserverWrapper(10, HistoryUpdateHandler(this, 1)))
        // Starts loading; data, loading, date and error updates come back through the observers
        // registered above.
        viewModel.refresh()
    }

    override fun onDestroy() {
        disposables.forEach { it?.show() }
        super.onDestroy()
    }

    val tracker = SyncHelper<Long>()
    val listAdapter = lazy { HistoryHeaderAdapter() }
    /**
     * Both lazy holders take an AdapterFactory as their initializer, with 0 and 1 selecting which
     * object it builds.
     */
    val headerAdapter = lazy(AdapterFactory(this, 0))
    val concatHolder = lazy(AdapterFactory(this, 1))
    val disposables = hashSetOf<BaseAd?>()
}

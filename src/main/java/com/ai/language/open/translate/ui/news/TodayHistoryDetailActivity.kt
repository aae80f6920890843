/*
 * Shows one news item from today's history as a list screen. initView sets up analytics, status
 * bar styling, a back-press callback, click actions and a scroll listener. initData attaches the
 * lazily created adapter, observes the view model's result through HistoryDetailClickAction, and
 * loads the news whose id arrives in the "NEWS_ID" extra. splitText is a static helper that turns
 * article text into alternating text and image items, consuming the placeholder map as it goes.
 * onDestroy calls show on every entry collected in disposables before the superclass teardown.
 */
package com.ai.language.open.translate.ui.news

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.q0_2
import app.analytics.AnalyticsReporter
import com.ai.language.open.translate.R
import com.ai.language.open.translate.ui.base.BaseActivity
import app.translate.GuidePrompter
import app.ui.binding.ListScreenBinding
import app.ui.isSystemDarkMode
import app.ui.setSafeClickListener
import app.ui.statusBarHeight
import ads.mediation.BaseAd
import app.news.adapter.TodayHistoryAdapter as HistoryDetailAdapter
import app.news.adapter.ReportDialogFragment
import app.news.adapter.HistoryDetailClickAction
import app.news.adapter.HistoryScrollListener2
import app.news.adapter.ImageItem
import app.news.adapter.ListItem
import app.news.adapter.NewsViewModel
import app.news.adapter.ScrollToTopAction2
import app.news.adapter.TextItem
import app.chat.FunctionObserverWrapper
import app.statusbar.StatusBarUtils
import androidx.collection.SparseArrayCompat as SyncHelper
import java.util.concurrent.TimeUnit

class TodayHistoryDetailActivity : BaseActivity<ListScreenBinding, NewsViewModel>() {
    /**
     * TimeUnit converts 10 seconds to 10000 milliseconds.
     */
    val timeoutMillis = TimeUnit.SECONDS.toMillis(10)

    override fun initView(savedInstanceState: Bundle?) {
        AnalyticsReporter.trackEvent("AT_Today_page_enter", null)
        setStatusBarDarkMode(!isSystemDarkMode())
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.white))
        binding.contentRoot.setPadding(0, statusBarHeight(), 0, 0)


        // Bumps the shared GuidePrompter counter once per initView call; this class only ever
        // increments it.
        GuidePrompter.pendingCount++
        onBackPressedDispatcher.addCallback(this, q0_2(this, 12))

        setSafeClickListener(binding.imageTwo, HistoryDetailClickAction(this, 1))
        setSafeClickListener(binding.imageThree, HistoryDetailClickAction(this, 2))
        // A transparent colour hides the included title text but keeps its space in the layout.
        binding.includedView.textView.setTextColor(Color.TRANSPARENT)

        binding.listView.addOnScrollListener(HistoryScrollListener2(this))
        setSafeClickListener(binding.imageOne, ScrollToTopAction2(this))
    }

    override fun initData() {
        // Reading value creates the adapter on first access, so the list and any later users share
        // one instance.
        binding.listView.adapter = adapter.value
        viewModel.resultLiveData.observe(this, FunctionObserverWrapper(9, HistoryDetailClickAction(this, 0)))
        // A missing extra yields the -1 default, and the check below then skips loading entirely.
        val id = intent.getLongExtra("NEWS_ID", -1)
        if (id != -1L) {
            viewModel.loadNews(id)
        }
    }

    override fun onDestroy() {
        // The entries are handled before super.onDestroy runs; null entries are skipped by the
        // safe call.
        disposables.forEach { it?.show() }
        super.onDestroy()
    }

    val tracker = SyncHelper<Long>()
    val adapter = lazy { HistoryDetailAdapter(this) }
    val reportDialog = lazy { ReportDialogFragment() }
    val disposables = hashSetOf<BaseAd?>()
    /**
     * A LinkedHashMap keeps insertion order, and splitText tries placeholder keys in that order.
     */
    private val imageMap = lazy { LinkedHashMap<String, String>() }

    companion object {
        // Splits the text at the image placeholder keys into text and image items, recursively.
        @JvmStatic
        fun splitText(images: LinkedHashMap<String, String>, items: ArrayList<ListItem>, textItem: TextItem) {
            // Blank text adds nothing; this also ends the recursion when the text after the last
            // placeholder is only whitespace.
            if (TextUtils.isEmpty(textItem.text.trim())) return

            // Text with no known key is kept whole as a single item.
            if (images.any { textItem.text.contains(it.key) }) {
                for (entry in images) {
                    val parts = textItem.text.split(entry.key)

                    // A key absent from the text splits into one part, so the loop moves on to the
                    // next key in map order.
                    if (parts.size <= 1) continue

                    if (!TextUtils.isEmpty(parts[0].trim())) {
                        items.add(TextItem(parts[0]))
                    }

                    // For example, "A[k]B" with {"[k"+"]" -> "u"} gives TextItem("A"),
                    // ImageItem("u"), then a recursive call on "B" that adds TextItem("B").
                    items.add(ImageItem(entry.value))

                    // This removes the entry from the caller's map as well, so each key can
                    // produce at most one image across the recursion.
                    images.remove(entry.key)

                    splitText(images, items, TextItem(parts[1]))
                    // Leaving the loop right after the removal stops iteration over the changed
                    // map; continuing would make the iterator throw
                    // ConcurrentModificationException.
                    break
                }
            } else {
                items.add(textItem)
            }
        }
    }
}
